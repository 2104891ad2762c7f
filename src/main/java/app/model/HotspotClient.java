package app.model;

/**
 * Told by ClientListener the address of a client that joined the hotspot.
 */
public interface HotspotClient {
    void onClientConnected(String ip);
}

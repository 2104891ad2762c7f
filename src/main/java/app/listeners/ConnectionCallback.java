package app.listeners;

/**
 * Told the name of each device that connects to the sync server.
 */
public interface ConnectionCallback {
    void showConnected(String clientName);
}

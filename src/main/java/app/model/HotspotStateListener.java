package app.model;

/**
 * Told by HotspotCreator once the hotspot is up.
 */
public interface HotspotStateListener {
    void onStateChanged();
}

package nearby.connection.internal;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Marks the cached settings as changed whenever the observed content changes.
 */
public final class SettingsObserver extends ContentObserver {
    public SettingsObserver(Handler h) {
        // The handler is not passed on, so the observer has no handler.
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        // Only sets the flag; readers of SettingsCache decide when to reload.
        SettingsCache.changed.set(true);
    }
}

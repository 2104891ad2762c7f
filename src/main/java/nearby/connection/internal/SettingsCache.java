package nearby.connection.internal;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Flag set by SettingsObserver when the observed settings change.
 */
public final class SettingsCache {
    /**
     * This starts false. Because it is static, every reader in the process shares the one flag.
     */
    public static final AtomicBoolean changed = new AtomicBoolean();
}

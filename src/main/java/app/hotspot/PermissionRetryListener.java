package app.hotspot;

import android.content.DialogInterface;

/**
 * <h1>{@link DialogInterface.OnClickListener}s used in {@link PermissionManager}.</h1>
 */
@SuppressWarnings("unused")
public class PermissionRetryListener implements DialogInterface.OnClickListener {
    /**
     * A reference to the passed in instance of {@link PermissionManager}
     */
    public final PermissionManager manager;

    /**
     * Public constructor to be used when an instance is to be created.
     *
     * @param manager The Permission Manager object to be maintained as a reference
     */
    public PermissionRetryListener(PermissionManager manager) {
        // Kept so the retry button can ask the same manager to request again.
        this.manager=manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Requests only the permissions recorded as denied by the last requestPermissions call.
        manager.requestDeniedPermissions();
    }
}

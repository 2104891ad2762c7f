package app.hotspot;

import android.content.DialogInterface;

/**
 * <h1>{@link DialogInterface.OnClickListener}s used in {@link PermissionManager}.</h1>
 */
public class PermissionCancelListener implements DialogInterface.OnClickListener {

    /**
     * Public constructor to be used when an instance is to be created.
     *
     * @param manager The Permission Manager object; not kept
     */
    public PermissionCancelListener(PermissionManager manager) {
    }

    /**
     * Does nothing, so cancelling leaves the denied permissions unrequested.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}

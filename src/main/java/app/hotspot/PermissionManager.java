package app.hotspot;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torteren.clone.copy.old.phone.data.app.R;
import com.torteren.clone.copy.old.phone.data.app.activities.RoleActivity;

import java.util.ArrayList;

/**
 * <h1>Permission Manager Class.</h1>
 * <p>
 * This class manages the {@link Manifest.permission}s required by the APP.
 *
 * @see PermissionRetryListener and {@link PermissionCancelListener} included to incorporate the requirements.
 */
@SuppressWarnings("unused")
public final class PermissionManager {
    /**
     * Shared instance of this class.
     */
    public static PermissionManager instance;
    /**
     * The Parent {@link Activity} needed to create the {@link PermissionManager}
     * instance.
     */
    public Activity activity;
    /**
     * List of {@link Manifest.permission}s that needed to be granted to Android APP.
     */
    public ArrayList<String> requiredPermissions;
    /**
     * List of {@link Manifest.permission}s to be granted to Android APP in order to perform normal
     * functionality.
     */
    public ArrayList<String> deniedPermissions = new ArrayList<>();

    /**
     * Creates a {@link PermissionManager} for the given {@link Activity}.
     *
     * @param activity The parent activity
     */
    public PermissionManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Singleton accessor to create a {@link PermissionManager} instance for given parent {@link Activity}
     *
     * @param activity The parent Activity
     * @return A {@link PermissionManager} instance or generates a new one if needed.
     */
    public static synchronized PermissionManager getInstance(Activity activity) {
        // The Activity passed after the first call is ignored, so the shared instance keeps the
        // first Activity.
        if (instance == null) {
            instance = new PermissionManager(activity);
        }

        return instance;
    }

    /**
     * Checks if APP has been granted all permsisions needed to run its full functionality
     *
     * @return {@code true} if all permissions are granted.
     */
    public boolean hasAllPermissions() {
        // Rebuilt on each call; requestPermissions reads this list, so hasAllPermissions must be
        // called first or it throws NullPointerException.
        requiredPermissions = new ArrayList<>();
        requiredPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        requiredPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        requiredPermissions.add(Manifest.permission.CAMERA);
        requiredPermissions.add(Manifest.permission.READ_CALENDAR);
        requiredPermissions.add(Manifest.permission.WRITE_CALENDAR);
        requiredPermissions.add(Manifest.permission.WRITE_CONTACTS);
        requiredPermissions.add(Manifest.permission.READ_CONTACTS);
        requiredPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        requiredPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        requiredPermissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
        requiredPermissions.add(Manifest.permission.ACCESS_WIFI_STATE);
        requiredPermissions.add(Manifest.permission.CHANGE_WIFI_STATE);
        requiredPermissions.add(Manifest.permission.INTERNET);
        requiredPermissions.add(Manifest.permission.WAKE_LOCK);
        for (String requiredPermission : requiredPermissions) {
            // Returns at the first missing permission, so the remaining ones are not checked.
            if (ContextCompat.checkSelfPermission(activity, requiredPermission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /**
     * This method either asks the user to approve the denied permissions list or
     * directly requests the {@link Manifest.permission}s needed.
     */
    public void requestPermissions() {
        // Recomputed each time, since the user may have granted some permissions meanwhile.
        ArrayList<String> permList=new ArrayList<>();
        for (String requiredPermission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(activity, requiredPermission) != PackageManager.PERMISSION_GRANTED)
                permList.add(requiredPermission);
        }
        deniedPermissions=permList;

        boolean showDialog = false;
        for (String permission : this.deniedPermissions) {
            // True for any one denied permission means the explanation dialog is shown once for
            // all.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                showDialog = true;
            }
        }
        if (showDialog) {
            String message = activity.getResources().getString(R.string.permission_message);
            DialogInterface.OnClickListener retryListener = new PermissionRetryListener(this);
            AlertDialog attentionDialog = new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, retryListener)
                    .setNegativeButton(R.string.cancel, new PermissionCancelListener(this))
                    .create();
            attentionDialog.show();
        } else
            requestDeniedPermissions();
    }

    /**
     * Requests the {@link Manifest.permission}s needed to be granted to Android APP.
     */
    public final void requestDeniedPermissions() {
        if (deniedPermissions.size() > 0) {
            // Request code 5 is what the Activity's permission result handler receives; an empty
            // list sends no request.
            ActivityCompat.requestPermissions(activity, deniedPermissions.toArray(new String[deniedPermissions.size()]), RoleActivity.PERMISSIONS_ACTIVITY_RESPONCE_CODE);
        }
    }

}

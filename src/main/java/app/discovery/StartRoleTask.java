/*
 * b_2 subclass whose a override leaves the start screen. It makes the start button unclickable so
 * further taps on it are ignored, starts RoleActivity, and requests an interstitial load.
 */
package app.discovery;

import android.content.Intent;

import com.torteren.clone.copy.old.phone.data.app.activities.RoleActivity;
import com.torteren.clone.copy.old.phone.data.app.activities.StartActivity;

import c.d.b.a.a.b_2;

public class StartRoleTask extends b_2 {
    public final StartActivity activity;

    public StartRoleTask(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.startButton.setClickable(false);
        activity.startActivity(new Intent(activity, RoleActivity.class));
        activity.loadInterstitial();
    }
}

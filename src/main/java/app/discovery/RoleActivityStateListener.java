/*
 * Shows or hides the role screen's bannerAd. a(int) hides it with GONE so it takes no space, and
 * d() makes it VISIBLE.
 */
package app.discovery;

import android.view.View;

import c.d.b.a.a.b_2;

import com.torteren.clone.copy.old.phone.data.app.activities.RoleActivity;

public class RoleActivityStateListener extends b_2 {
    public final RoleActivity activity;

    public RoleActivityStateListener(RoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {
        activity.bannerAd.setVisibility(View.GONE);
    }

    @Override
    public void d() {
        activity.bannerAd.setVisibility(View.VISIBLE);
    }
}

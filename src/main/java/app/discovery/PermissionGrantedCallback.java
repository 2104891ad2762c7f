/*
 * On its a() callback, locks both role buttons so no second choice can start, then calls
 * RoleActivity.launchBroadcasting and loads an interstitial ad.
 */
package app.discovery;

import c.d.b.a.a.b_2;

import com.torteren.clone.copy.old.phone.data.app.activities.RoleActivity;

public class PermissionGrantedCallback extends b_2 {
    public final RoleActivity activity;

    public PermissionGrantedCallback(RoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.newPhoneButton.setClickable(false);
        activity.oldPhoneButton.setClickable(false);
        RoleActivity.launchBroadcasting(activity);
        activity.loadInterstitialAd();
    }
}

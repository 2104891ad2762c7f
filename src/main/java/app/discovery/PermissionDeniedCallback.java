/*
 * On its a() callback, locks both role buttons so no second choice can start, then calls
 * RoleActivity.launchDiscovery and loads an interstitial ad.
 */
package app.discovery;

import c.d.b.a.a.b_2;

import com.torteren.clone.copy.old.phone.data.app.activities.RoleActivity;

public class PermissionDeniedCallback extends b_2 {
    public final RoleActivity activity;

    public PermissionDeniedCallback(RoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.newPhoneButton.setClickable(false);
        activity.oldPhoneButton.setClickable(false);
        RoleActivity.launchDiscovery(activity);
        activity.loadInterstitialAd();
    }
}

/*
 * Counts one finished app on SenderActivity. When appsDone reaches appsCount, it swaps the apps
 * animation for the done image, and it requests an interstitial load on every call.
 */
package app.discovery;

import com.torteren.clone.copy.old.phone.data.app.activities.SenderActivity;

import c.d.b.a.a.b_2;

public class SenderAppsCountTask extends b_2 {
    public final SenderActivity activity;

    public SenderAppsCountTask(SenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.appsDone++;
        // The test is equality, so the swap happens once. If appsCount is 0, the first call makes
        // appsDone 1 and the views never switch.
        if (activity.appsDone == activity.appsCount) {
            activity.appsAnim.setVisibility(android.view.View.GONE);
            activity.appsImage.setVisibility(android.view.View.VISIBLE);
        }
        activity.loadInterstitial();
    }
}

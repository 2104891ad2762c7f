/*
 * On click, shows the role screen's interstitial ad if one is loaded. Otherwise it opens the app's
 * store details page through an ACTION_VIEW intent.
 */
package app.discovery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torteren.clone.copy.old.phone.data.app.activities.RoleActivity;

public class RoleActivityClickListener implements View.OnClickListener {
    public final RoleActivity activity;

    public RoleActivityClickListener(RoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.torteren.clone.copy.old.phone.data.app")));
        }
        // The ad listener is set after both branches, so AdDismissCallback is attached even when
        // no ad was shown.
        activity.interstitialAd.setAdListener(new AdDismissCallback(this));
    }
}

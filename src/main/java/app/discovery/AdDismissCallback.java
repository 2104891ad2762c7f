package app.discovery;

import android.content.Intent;
import android.net.Uri;

import c.d.b.a.a.b_2;

/**
 * Runs when the rate-us interstitial closes: opens this app's store listing, as the click does
 * when no ad is shown.
 */
public class AdDismissCallback extends b_2 {
    public final RoleActivityClickListener owner;

    public AdDismissCallback(RoleActivityClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        // The listing id is this app's package name, and it is started from the owner's activity.
        owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.torteren.clone.copy.old.phone.data.app")));
    }
}

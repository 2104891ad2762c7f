/*
 * Counts one finished contacts item on SenderActivity and requests an interstitial load.
 */
package app.discovery;

import com.torteren.clone.copy.old.phone.data.app.activities.SenderActivity;

import c.d.b.a.a.b_2;

public class SenderCounterTask extends b_2 {
    public final SenderActivity activity;

    public SenderCounterTask(SenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.contactsDone++;
        // The views switch on the first call, with no comparison against contactsCount.
        activity.contactsAnim.setVisibility(android.view.View.GONE);
        activity.contactsImage.setVisibility(android.view.View.VISIBLE);
        activity.loadInterstitial();
    }
}

/*
 * b_2 subclass whose a override counts one finished call-log item on SenderActivity, swaps the
 * call animation for the done image, and requests an interstitial load.
 */
package app.discovery;

import com.torteren.clone.copy.old.phone.data.app.activities.SenderActivity;

import c.d.b.a.a.b_2;

public class ReceiverCounterTask extends b_2 {
    public final SenderActivity activity;

    public ReceiverCounterTask(SenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.callLogsDone++;
        // Unlike the photo, video and app tasks, this one switches the views on every call, with
        // no check against a total count.
        activity.callAnim.setVisibility(android.view.View.GONE);
        activity.callImage.setVisibility(android.view.View.VISIBLE);
        activity.loadInterstitial();
    }
}

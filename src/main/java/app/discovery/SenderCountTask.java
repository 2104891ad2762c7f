/*
 * Counts one finished photo on SenderActivity and swaps the photos animation for the done image
 * once the last one is counted. It requests an interstitial load each time.
 */
package app.discovery;

import com.torteren.clone.copy.old.phone.data.app.activities.SenderActivity;

import c.d.b.a.a.b_2;

public class SenderCountTask extends b_2 {
    public final SenderActivity activity;

    public SenderCountTask(SenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.photosDone++;
        // With photosCount 3, the third call makes photosDone 3 and switches the views. Any later
        // call fails this test.
        if (activity.photosDone == activity.photosCount) {
            activity.photosAnim.setVisibility(android.view.View.GONE);
            activity.photosImage.setVisibility(android.view.View.VISIBLE);
        }
        activity.loadInterstitial();
    }
}

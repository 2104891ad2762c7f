/*
 * Counts one finished video on SenderActivity and swaps the videos animation for the done image
 * once the last one is counted. It requests an interstitial load each time.
 */
package app.discovery;

import com.torteren.clone.copy.old.phone.data.app.activities.SenderActivity;

import c.d.b.a.a.b_2;

public class SenderVideosCountTask extends b_2 {
    public final SenderActivity activity;

    public SenderVideosCountTask(SenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.videosDone++;
        // The test is equality, so with videosCount 2 the switch happens on the second call only.
        // A count of 0 means it never happens.
        if (activity.videosDone == activity.videosCount) {
            activity.videosAnim.setVisibility(android.view.View.GONE);
            activity.videosImage.setVisibility(android.view.View.VISIBLE);
        }
        activity.loadInterstitial();
    }
}

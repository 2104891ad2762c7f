// Stand-in for the Google Mobile Ads SDK's AdListener (not served here). No ad ever loads, so
// only a shown interstitial's close (h_2.c()) ever calls it.
package c.d.b.a.a;

public abstract class b_2 {
    /** onAdClosed. */
    public void a() {
    }

    /** onAdFailedToLoad. */
    public void a(int errorCode) {
    }

    /** onAdLoaded. */
    public void d() {
    }
}

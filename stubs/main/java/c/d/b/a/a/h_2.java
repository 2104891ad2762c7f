// Stand-in for the Google Mobile Ads SDK's InterstitialAd (not served here), also for the callers
// that spell it com.google.android.gms.ads.InterstitialAd. It never loads an ad: "loaded" is always
// false, so every caller takes its direct path; a show, if reached, reports the ad closed to the
// listener. The SDK's inner manager (a_4: load and show) is this same object.
package c.d.b.a.a;

import android.content.Context;

import c.d.b.a.g.a.FY;

public final class h_2 {
    public final h_2 a_4 = this;
    public b_2 b;

    public h_2(Context context) {
    }

    /** setAdUnitId: no ad is requested, so the unit is not kept. */
    public void a(String adUnitId) {
    }

    /** isLoaded. */
    public boolean a() {
        return false;
    }

    /** setAdListener. */
    public void a(b_2 listener) {
        b = listener;
    }

    /** loadAd: nothing is loaded. */
    public void a(FY request) {
    }

    /** show: the ad is closed at once. */
    public void c() {
        // The SDK shows nothing unloaded; here the listener hears onAdClosed.
        if (b != null) {
            b.a();
        }
    }

    public void setAdUnitId(String adUnitId) {
        a(adUnitId);
    }

    public boolean isLoaded() {
        return a();
    }

    public void show() {
        c();
    }

    public void setAdListener(b_2 listener) {
        a(listener);
    }
}

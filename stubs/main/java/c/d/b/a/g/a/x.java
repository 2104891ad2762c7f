// Stand-in for the Google Mobile Ads SDK's banner manager behind com.google.android.gms.ads.AdView
// (not served here). It never loads an ad, so the banner stays empty and its listener gets no event.
package c.d.b.a.g.a;

import android.util.AttributeSet;
import android.view.ViewGroup;

import c.d.b.a.a.a.a_2;
import c.d.b.a.a.b_2;
import c.d.b.a.a.f_2;
import c.d.b.a.a.j;

public final class x {
    public final j b = new j();
    public final x c_4 = this;
    public b_2 e;
    public f_2 size;
    public String adUnitId;

    public x(ViewGroup view, AttributeSet attrs, boolean b, FY request, int i) {
    }

    public x(ViewGroup view, AttributeSet attrs, boolean b, int i) {
        this(view, attrs, b, FY.a, i);
    }

    /** destroy. */
    public void a() {
    }

    /** pause. */
    public void f() {
    }

    /** resume. */
    public void g() {
    }

    /** The ad size; none unless set, so the banner measures 0x0. */
    public f_2 b() {
        return size;
    }

    public String c() {
        return adUnitId;
    }

    /** The mediation adapter: none, as no ad is loaded. */
    public String d() {
        return null;
    }

    public void a(b_2 listener) {
        e = listener;
    }

    /** No ad loads, so there are no click or app events to pass on. */
    public void a(uY listener) {
    }

    public void a(a_2 listener) {
    }

    public void a(f_2[] sizes) {
        // Only the first size is kept; the SDK keeps all sizes given.
        size = sizes[0];
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** loadAd: nothing is loaded. */
    public void a(FY request) {
    }
}

// Stand-in for the Google Mobile Ads SDK's AdRequest (not served here); it carries nothing.
package c.d.b.a.a;

import c.d.b.a.g.a.FY;

public final class e_2 {
    public final FY a = FY.a;
}

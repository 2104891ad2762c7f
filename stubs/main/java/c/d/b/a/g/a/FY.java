// Stand-in for the Google Mobile Ads SDK's internal ad-request data (not served here): one empty
// request, which no load ever uses.
package c.d.b.a.g.a;

public final class FY {
    public static final FY a = new FY();

    private FY() {
    }
}

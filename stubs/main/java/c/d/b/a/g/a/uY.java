// Stand-in for the Google Mobile Ads SDK's internal ad-click listener interface (not served here).
package c.d.b.a.g.a;

public interface uY {
}

// Stand-in for the Google Mobile Ads SDK's AppEventListener (not served here).
package c.d.b.a.a.a;

public interface a_2 {
}

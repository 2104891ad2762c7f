// Stand-in for the Google Mobile Ads SDK's AdRequest.Builder (not served here).
package c.d.b.a.a;

public class d_2 {
    /** build. */
    public e_2 a() {
        return new e_2();
    }
}

// Stand-in for the Google Mobile Ads SDK's AdSize (not served here): every size measures empty.
package c.d.b.a.a;

import android.content.Context;

public class f_2 {
    /** getHeightInPixels. */
    public int a(Context context) {
        return 0;
    }

    /** getWidthInPixels. */
    public int b(Context context) {
        return 0;
    }
}

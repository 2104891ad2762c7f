// Stand-in for the Google Mobile Ads SDK's internal log helper (not served here).
package c.d.b.a.d.f;

import android.util.Log;

public final class a_2 {
    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}

// Stand-in for the Google Mobile Ads SDK's MobileAds initialiser (not served here): nothing to set up.
package c.d.b.a.g.a;

import android.content.Context;

public final class A {
    private static final A instance = new A();

    public static A a() {
        return instance;
    }

    /** initialize(context, appId, settings, listener). */
    public void a(Context context, String appId, Object settings, Object listener) {
    }
}

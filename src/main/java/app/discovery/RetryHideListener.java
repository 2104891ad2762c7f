/*
 * Callback attached in RetryClickListener; its a method hides the device list and title, matching
 * what the click already did.
 */
package app.discovery;

import android.view.View;

public class RetryHideListener implements c.d.b.a.l.e {
    public final RetryClickListener owner;

    public RetryHideListener(RetryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object o) {
        owner.owner.discovery.devicesLayout.setVisibility(View.GONE);
        owner.owner.discovery.devicesTitle.setVisibility(View.GONE);
    }
}

/*
 * Callback that only writes a debug log line when invoked. The DiscoveryOld passed to its
 * constructor is not stored.
 */
package app.discovery;

import android.util.Log;

import com.torteren.clone.copy.old.phone.data.app.activities.DiscoveryOld;

import c.d.b.a.l.e;

public class DiscoveryStartedCallback implements e {
    public DiscoveryStartedCallback(DiscoveryOld discoveryOld) {
    }

    @Override
    public void a(Object obj) {
        Log.d("DiscoveryOld", "DiscoveryOld started");
    }
}

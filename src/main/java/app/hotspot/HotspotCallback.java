/*
 * Relays the local-only hotspot lifecycle to the HotspotCreator. A start stores the reservation,
 * notifies the creator's listeners and starts its background work; a failure or a stop clears the
 * reservation.
 */
package app.hotspot;

import android.net.wifi.WifiManager;
import android.util.Log;

public class HotspotCallback extends WifiManager.LocalOnlyHotspotCallback {

    public final HotspotCreator creator;

    public HotspotCallback(HotspotCreator creator) {
        this.creator = creator;
    }

    @Override
    public void onFailed(int reason) {
        super.onFailed(reason);

        Log.d("HotspotCreator", "onFailed: ");
        creator.reservation = null;
    }

    @Override
    public void onStarted(WifiManager.LocalOnlyHotspotReservation reservation) {
        super.onStarted(reservation);

        Log.d("HotspotCreator", "Wifi Hotspot is on now");

        // The reservation is stored before notifyListeners and runInBackground run, so it is
        // already in place when they execute.
        creator.reservation = reservation;
        creator.notifyListeners();
        creator.runInBackground();
    }

    @Override
    public void onStopped() {
        super.onStopped();

        Log.d("HotspotCreator", "onStopped: ");
        creator.reservation = null;
    }
}

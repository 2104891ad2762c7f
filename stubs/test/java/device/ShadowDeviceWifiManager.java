package device;

import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

/**
 * Stand-in for the phone's Wi-Fi hardware, a Robolectric shadow of WifiManager (Robolectric 4.18.1
 * does neither of these): startLocalOnlyHotspot calls onStarted on the caller's handler with a
 * reservation whose configuration carries an SSID and passphrase, and enabling a saved network
 * with attemptConnect reports that network as the connected one. A test can have the system stop
 * the hotspot (stopHotspot) or refuse new networks (refuseNetworks). Register it with
 * {@code @Config(shadows = ShadowDeviceWifiManager.class)}.
 */
@Implements(WifiManager.class)
public class ShadowDeviceWifiManager extends ShadowWifiManager {
    @RealObject
    private WifiManager wifiManager;
    private Runnable stop;
    public boolean refuseNetworks;

    /** The system stops the started hotspot: onStopped on the caller's handler. */
    public void stopHotspot() {
        stop.run();
    }

    @Implementation
    protected int addNetwork(WifiConfiguration config) {
        return refuseNetworks ? -1 : super.addNetwork(config);
    }

    @Implementation
    protected void startLocalOnlyHotspot(WifiManager.LocalOnlyHotspotCallback callback, Handler handler) {
        // Every start gives this same SSID and passphrase, where the system generates new ones for
        // each hotspot.
        SoftApConfiguration config = new SoftApConfiguration.Builder().setSsid("AndroidShare_4821")
                .setPassphrase("k3v9x2m7", SoftApConfiguration.SECURITY_TYPE_WPA2_PSK).build();
        WifiManager.LocalOnlyHotspotReservation reservation = wifiManager.new LocalOnlyHotspotReservation(config);
        Handler target = handler != null ? handler : new Handler(Looper.getMainLooper());
        target.post(() -> callback.onStarted(reservation));
        stop = () -> target.post(callback::onStopped);
    }

    @Implementation
    protected boolean enableNetwork(int netId, boolean attemptConnect) {
        for (WifiConfiguration config : getConfiguredNetworks()) {
            if (attemptConnect && config.networkId == netId) {
                WifiInfo info = ShadowWifiInfo.newInstance();
                ShadowWifiInfo shadowInfo = Shadow.extract(info);
                shadowInfo.setSSID(config.SSID.replace("\"", ""));
                shadowInfo.setNetworkId(netId);
                setConnectionInfo(info);
            }
        }
        return super.enableNetwork(netId, attemptConnect);
    }
}

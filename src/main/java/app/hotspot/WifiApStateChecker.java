/*
 * Reports whether the Wi-Fi hotspot is on by calling WifiManager's non-public isWifiApEnabled
 * through reflection.
 */
package app.hotspot;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;

public class WifiApStateChecker {
    public final WifiManager wifiManager;
    public Context context;
    public WifiApStateChecker(Context mContext) {
        this.context = mContext;
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public boolean isHotspotOn() {
        try {
            Method method = wifiManager.getClass().getDeclaredMethod("isWifiApEnabled");
            method.setAccessible(true);
            return (Boolean) method.invoke(wifiManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}

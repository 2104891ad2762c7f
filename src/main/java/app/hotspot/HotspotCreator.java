package app.hotspot;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.text.format.Formatter;
import android.util.Log;

import app.model.HotspotClient;
import app.model.HotspotStateListener;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

/**
 * <p>
 * This class is used to create and toggle the Hotspot.
 */
@SuppressWarnings({"TryFinallyCanBeTryWithResources"})
public class HotspotCreator
{
    /**
     * Shared instance of this class, cleared when the Hotspot is stopped
     */
    public static HotspotCreator instance;
    /**
     * A reference to the {@link Context} passed to the public constructor
     */
    public  Context context;
    /**
     * Listeners notified on Hotspot State change
     */
    public  List<HotspotStateListener> listeners = new ArrayList<>();

    /**
     * Hotspot related fields
     */
    public  WifiManager.LocalOnlyHotspotReservation reservation;
    public  boolean wasWifiEnabled;
    /**
     * Related to the Pre Android Oreo Hotspot Creation and Operation
     */
    public  WifiManager wifiManager;

    public  WifiConfiguration hotspotConfig;

    public static Method setApConfigMethod;

    public static Method getApConfigMethod;

    public static Method isApEnabledMethod;

    public static Method setApEnabledMethod;
    /**
     * A {@link List} of Clients connected with the Hotspot
     */
    public List<HotspotClient> clients;

    /**
     * Finds the 'hidden' methods used to configure Hotspot
     */
    static {
        // Only the last declared method with each name is kept, and a field stays null when its
        // name is not declared; invokeMethod on a null method throws NullPointerException, which
        // its catch does not cover.
        for (Method method : WifiManager.class.getDeclaredMethods()) {
            switch (method.getName()) {
                case "setWifiApConfiguration":
                    setApConfigMethod=method;
                    break;
                case "getWifiApConfiguration":
                    getApConfigMethod=method;
                    break;
                case "isWifiApEnabled":
                    isApEnabledMethod=method;
                    break;
                case "setWifiApEnabled":
                    setApEnabledMethod=method;
                    break;
                case "getWifiApState":
                    break;
            }
        }
    }

    /**
     * Creates the Hotspot helper and logs the result of the device name lookup.
     *
     * @param context required reference to the {@link Context}.
     */
    public HotspotCreator(Context context) {
        super();
        this.context = context;
        clients = new ArrayList<>();
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String deviceName;
        // From Marshmallow on, the MAC lookup is skipped and only a fallback message is logged.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            deviceName = "For version >= MM inaccessible mac - falling back to the default device name: Unknown";
        } else {
            String mac = wifiManager.getConnectionInfo().getMacAddress();
            if (mac != null) {
                // Splits on colons, whitespace or dashes, so "aa:bb:cc:dd:ee:ff" gives six parts,
                // each decoded as hex into one byte.
                String[] macAddressElements = mac.split("[:\\s-]");
                byte[] macAddress = new byte[6];
                // More than six parts overflows the six byte array, and a part that is not hex
                // makes Integer.decode throw; neither is caught here.
                for (int i = 0; i < macAddressElements.length; i++) {
                    Integer hex = Integer.decode("0x" + macAddressElements[i]);
                    macAddress[i] = hex.byteValue();
                }
                try {
                    Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                    while (networkInterfaces.hasMoreElements()) {
                        NetworkInterface nif = networkInterfaces.nextElement();
                        byte[] networkInterfaceAddress = nif.getHardwareAddress();
                        // Interfaces with no hardware address return null and are skipped before
                        // the byte compare.
                        if ((networkInterfaceAddress != null) && (Arrays.equals(macAddress, networkInterfaceAddress))) {
                            deviceName = nif.getName();
                            // Returning here leaves the constructor without the debug log below,
                            // so a matched interface name is never logged.
                            return;
                        }
                    }
                } catch (IOException e) {
                    Log.e("HotspotCreator", "exception in retrieving device name: " + e.getMessage());
                }
                Log.w("HotspotCreator", "None found - falling back to the default device name: Unknown");
                return;
            } else {
                deviceName = "MAC Address not found - Wi-Fi disabled? Falling back to the default device name: Unknown";
            }
        }

        Log.d("HotspotCreator", deviceName);
    }

    /**
     * This method stops the Hotspot that's already running
     */
    public void stopHotspot() {
        // On Oreo and later the reservation owns the hotspot, so closing it stops it; before Oreo
        // the hidden AP methods are used instead.
        if (usesLocalOnlyHotspot()) {
            if (reservation != null) {
                reservation.close();
                reservation = null;
            }
            // Restores the Wi-Fi state recorded by startHotspot; before a start, wasWifiEnabled is
            // false and Wi-Fi is turned off.
            wifiManager.setWifiEnabled(wasWifiEnabled);
        } else {
            if (hotspotConfig != null) {
                // Writes the stored configuration back through the hidden setter before the AP is
                // switched off.
                HotspotCreator.invokeMethod(setApConfigMethod, wifiManager, hotspotConfig);
            }
            wifiManager.setWifiEnabled(wasWifiEnabled);
            // Runs after Wi-Fi is restored, so the AP is disabled last.
            setApEnabled(hotspotConfig, false);
        }

        // Clears the shared instance so the next hotspot is built fresh.
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * This method starts a new Hotspot
     * @param context The Android Context.
     */
    public void startHotspot(Context context) {
        // The local-only hotspot needs Oreo; older releases enable the AP through setApEnabled.
        if (!usesLocalOnlyHotspot()) {
            return;
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Saved so stopHotspot can return Wi-Fi to how the user had it.
        wasWifiEnabled = wifi.isWifiEnabled();
        if (wasWifiEnabled) {
            wifi.setWifiEnabled(false);
            wifi.setWifiEnabled(true);
        } else {
            wifiManager.setWifiEnabled(true);
        }
        try {
            // Blocks the calling thread for half a second between the Wi-Fi toggles and the
            // hotspot request.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Wi-Fi is switched off before the local-only hotspot is requested.
        wifiManager.setWifiEnabled(false);
        wifiManager.startLocalOnlyHotspot(new WifiManager.LocalOnlyHotspotCallback() {
            @Override
            public void onStarted(WifiManager.LocalOnlyHotspotReservation reservation) {

                try {
                    // Runs on the Handler's thread, which is the calling thread's looper, and
                    // blocks it for half a second.
                    Thread.sleep(500);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Stored before scanning and notifying, so listeners already see isHotspotEnabled
                // as true.
                HotspotCreator.this.reservation = reservation;
                runInBackground();
                notifyListeners();
            }

            @Override
            public void onStopped() {
                Log.d("LOHS", "Local Hotspot Stopped");
                HotspotCreator.this.reservation = null;
            }

            @Override
            public void onFailed(int reason) {
                Log.e("LOHS", "Local Hotspot failed to start");
            }
        }, new Handler());
    }

    /**
     * To run in background to find connected Hotspot Clients
     */
    public void runInBackground()
    {
       // Client discovery runs on its own thread so the callback thread is not blocked.
        new Thread(new ArpScanner(this)).start();
    }

    /**
     * Invokes given Hotspot Configuration methods using reflection
     *
     * @param originalMethod The method for the setting up of Wi-Fi Hotspot.
     * @param obj The Wi-Fi Manager object to invoke the given method on
     * @param args The arguments to invoke the method with
     * @return the result of this method.
     */
    public static Object invokeMethod(Method originalMethod, Object obj, Object... args) {
        try {
            // Access, argument and target errors are logged and reported as null, so callers treat
            // null as failure.
            return originalMethod.invoke(obj, args);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            Log.e("HotspotCreator", "exception in invoking methods: "+e.getMessage());
        }
        return null;
    }

    /**
     * Enables or disables the Wi-Fi AP through the hidden API.
     *
     * @param wc      a {@link WifiConfiguration} instance to pass to the hidden method
     * @param enabled whether the Wi-Fi AP should be enabled
     * @return the result of the invoked method, or {@code false} if the invocation failed.
     */
    public final boolean setApEnabled(WifiConfiguration wc, boolean enabled) {
        Object result = invokeMethod(setApEnabledMethod, wifiManager, wc, enabled);
        if (result == null) {
            return false;
        }
        // Only reached with a non-null result, which the hidden method returns as a Boolean.
        return (boolean) result;
    }

    /**
     * Scans the ARP table for other clients.
     *
     * @param context required reference to the {@link Context}.
     * @return the device's Wi-Fi IP address once another client shows up in the ARP table,
     * otherwise an empty string.
     */
    public String findClientIp(Context context) {
        String ipaddress = "";
        try (BufferedReader br = new BufferedReader(new FileReader(System.getProperty("arp.table", "/proc/net/arp")))) {
            String line;
            String[] arpData;
            while ((line = br.readLine()) != null) {
                // Columns are split on runs of spaces: IP address first, hardware address in the
                // fourth column.
                arpData = line.split(" +");

                // split never returns null; the header line also reaches the MAC check and fails
                // its pattern.
                if (arpData != null) {
                    String macAddress = arpData[3];
                    System.out.println("Mac : Outside If " + macAddress);
                    if ((macAddress.matches("..:..:..:..:..:..")) ) {
                        @SuppressWarnings("deprecation")
                        String deviceip = Formatter.formatIpAddress(((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress());
                        // Returns the device's own IP, not the client's, once a row has an address
                        // other than the device's own and outside 192.168.10.
                        if (!deviceip.equals(arpData[0]) && !arpData[0].contains("192.168.10.")) {
                            return deviceip;
                        } else {
                            System.out.println("Mac : " + macAddress + " IP Address : " + arpData[0]);
                            System.out.println("Mac_Count  " + 0 + " MAC_ADDRESS  " + macAddress);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }

        return ipaddress;
    }

    /**
     * Notifies encapsulated {@link HotspotStateListener}s about Hotspot State change.
     */
    public  void notifyListeners() {
        if (listeners.size() > 0) {
            for (HotspotStateListener hotspotStateListener : listeners) {
                hotspotStateListener.onStateChanged();
            }
        }
    }

    /**
     * Returns the current Hotspot Configuration Object.
     *
     * @return a {@link WifiConfiguration} instance.
     */
    public WifiConfiguration getHotspotConfig() {
        if (usesLocalOnlyHotspot()) {
            // Before a reservation is set this throws NullPointerException.
            return reservation.getWifiConfiguration();
        }
        Object result = invokeMethod(getApConfigMethod, wifiManager);
        if (result == null) {
            return null;
        }
        return ((WifiConfiguration) result);
    }

    /**
     * Checks if the hotspot is operational for Android versions.
     *
     * @return whether Wi-Fi AP is enabled or not
     */
    public boolean isHotspotEnabled() {
        if (usesLocalOnlyHotspot()) {
            // A missing reservation counts as disabled instead of throwing.
            return reservation != null && reservation.getWifiConfiguration() != null;
        }
        Object result = invokeMethod(isApEnabledMethod, wifiManager);
        if (result == null) {
            return false;
        }
        return (boolean) result;
    }

    /**
     * Checks whether to use standard Android Hotspot API to be used or not
     *
     * @return whether to use the standard API for Hotspot
     */
    public boolean usesLocalOnlyHotspot() {
        // Oreo is the first version with startLocalOnlyHotspot.
        return (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O);
    }

}

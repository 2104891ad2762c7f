package app.hotspot;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;

import app.discovery.WifiConnectController;

import java.util.ArrayList;
import java.util.List;

public class WifiConnector {
    /**
     * Not synchronized; disconnect clears it, so the next getInstance creates a new connector.
     */
    public static WifiConnector instance;
    public Context context;
    public String connectedSsid;

    public List<WifiConnectController> callbacks = new ArrayList<>();

    public WifiConfiguration savedConfig;

    public WifiManager wifiManager;

    /**
     * Singleton accessor.
     *
     * @param c required reference to a {@link Context}.
     * @return the singleton {@link WifiConnector} instance.
     */
    public static WifiConnector getInstance(Context c) {
        if (instance == null) {
            instance = new WifiConnector(c);
        }
        return instance;
    }

    /**
     * Creates a connector for the given {@link Context}.
     *
     * @param c required reference to a {@link Context}.
     */
    public WifiConnector(Context c) {
        this.context = c;
        wifiManager = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Connect to the given SSID with given password.
     *
     * @param ssid the SSID to connect to.
     * @param password the password for the SSID.
     */
    public void connect(String ssid, String password) {
        try {
            // Returns early when already joined, after telling the callbacks.
            if (isConnectedTo(ssid)) {
                notifyCallbacks();
                return;
            }

            // Network id -1 means no current network; otherwise its SSID is kept so disconnect can
            // rejoin it.
            Boolean connectedToNetwork = wifiManager.getConnectionInfo().getNetworkId() != -1;

            if (connectedToNetwork) {
                connectedSsid = wifiManager.getConnectionInfo().getSSID();
                wifiManager.disconnect();
            } else {
                connectedSsid = null;
            }

            // If wifi is enabled, turn it off first
            if (wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(false);
                try {
                    // Each toggle is given two seconds to settle before the next step.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Then turn wifi back on
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
            }

            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // An existing saved network is reused; a new one is added only when none matches.
            savedConfig = findConfig(ssid);
            int netId = 0;

            if (savedConfig == null) {
                netId = saveNetwork(ssid, password);
                savedConfig = findConfig(ssid);
            }

            try {
                // Waits three seconds after saving before the network is enabled.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (savedConfig != null) {
                int networkId = savedConfig.networkId;
                wifiManager.enableNetwork(networkId, true);
                wifiManager.reconnect();
                notifyCallbacks();
            } else if (netId != -1) {
                // Retries while the SSID still has no saved configuration; a rejected save ends it.
                connect(ssid, password);
            }

            Log.d("R_Activity", "intiated connection to SSID" + ssid);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Disconnects from the current SSID and reattaches to saved network.
     */
    public void disconnect() {
        if (connectedSsid != null) {
            int networkId = -1;
            List<WifiConfiguration> wifiConfigurations = wifiManager.getConfiguredNetworks();
            for (WifiConfiguration wifiConfiguration : wifiConfigurations) {
                // connectedSsid came from getSSID(), so it is already in the configured form
                if (wifiConfiguration.SSID != null && wifiConfiguration.SSID.equals(connectedSsid)) {
                    networkId = wifiConfiguration.networkId;
                    break;
                }
            }
            wifiManager.disconnect();
            // With no match networkId stays -1 and that is passed to enableNetwork.
            wifiManager.enableNetwork(networkId, true);
            wifiManager.reconnect();
        } else {
            wifiManager.disconnect();
        }
        // Drops the shared instance so the next connection starts fresh.
        instance = null;
    }

    /**
     * Returns the {@link WifiConfiguration} object for given SSID.
     *
     * @param ssid Network SSID
     * @return the {@link WifiConfiguration} object
     */
    public WifiConfiguration findConfig(String ssid) {
        List<WifiConfiguration> wifiConfigurations = wifiManager.getConfiguredNetworks();
        for (WifiConfiguration wifiConfiguration : wifiConfigurations) {
            // Saved SSIDs are kept in quotes, so "Net" is compared as "\"Net\"".
            if (wifiConfiguration.SSID != null && wifiConfiguration.SSID.equals("\"" + ssid + "\"")) {
                return wifiConfiguration;
            }
        }
        return null;
    }

    /**
     * Configures and saves a WiFi network.
     *
     * @param ssid     the SSID
     * @param password the password
     * @return the network id returned by {@link WifiManager#addNetwork}
     */
    public int saveNetwork(String ssid, String password) {
        Log.d("R_Activity", "Saving SSID :" + ssid);
        savedConfig = new WifiConfiguration();
        savedConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
        savedConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
        savedConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        savedConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        savedConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
        savedConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
        savedConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
        savedConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        savedConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);

        savedConfig.SSID = "\"" + ssid + "\"";
        // Quotes mark the key as a passphrase rather than hex.
        savedConfig.preSharedKey = "\"" + password + "\"";

        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // addNetwork returns -1 when the network is rejected.
        int netId = wifiManager.addNetwork(savedConfig);

        Log.d("R_Activity", "saved SSID to WiFiManger");

        return netId;
    }

    /**
     * Checks the connection status against given SSID.
     *
     * @param ssid the target SSID to connect to
     * @return {@link Boolean#TRUE} if client is successfully connected to given SSID.
     */
    public Boolean isConnectedTo(String ssid) {
        String connectedSsid = wifiManager.getConnectionInfo().getSSID();
        // Compares against the quoted form; a null SSID throws, caught in connect.
        return connectedSsid.equals("\"" + ssid + "\"");
    }


    public void notifyCallbacks() {
        if (callbacks.size() > 0) {
            for (WifiConnectController connectController : callbacks) {
                connectController.connectWifi();
            }
        }
    }
}

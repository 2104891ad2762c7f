package app.client;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.util.Log;

import app.discovery.ClientActivityHolder;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the demo server and hands its address to the listeners. The server screen runs the
 * hotspot, so on a device its address is the Wi-Fi DHCP server; the system property
 * "clone.demo.server" names it instead (runs on one machine set it to 127.0.0.1).
 */
public class ClientManager {
    public static ClientManager instance;
    public Context context;
    public List<ClientActivityHolder> listeners = new ArrayList<>();

    public ClientManager(Context context) {
        this.context = context;
    }

    public void start() {
        // The property wins over the DHCP lookup; when it is set, Wi-Fi is not queried at all.
        String server = System.getProperty("clone.demo.server");
        if (server == null) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            server = Formatter.formatIpAddress(wifiManager.getDhcpInfo().serverAddress);
        }
        try {
            // A name that does not resolve is only logged, and no listener is told of any server.
            InetAddress address = InetAddress.getByName(server);
            for (ClientActivityHolder listener : listeners) {
                listener.onServerFound(address);
            }
        } catch (UnknownHostException e) {
            Log.e("ClientManager", e.toString());
        }
    }

    public void stop() {
        // Listeners are closed and then dropped, so a later start notifies nobody until new ones
        // are added.
        for (ClientActivityHolder listener : listeners) {
            listener.close();
        }
        listeners.clear();
    }
}

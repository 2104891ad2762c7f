/*
 * Holds process-wide device naming and a server address, initially null.
 */
package app.hotspot;

import android.os.Build;

import java.net.InetAddress;

public abstract class DeviceInfo {
    /**
     * Yields 1 to 20; a random 0.5 gives 11.
     */
    public static int randomSuffix = (int) (Math.random() * 20 + 1);
    public static String deviceName = Build.MODEL + randomSuffix;
    public static InetAddress serverAddress=null;

}

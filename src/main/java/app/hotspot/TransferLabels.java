/*
 * Holds reassignable static label strings plus the device model; SocketClient writes model as its
 * first message after connecting.
 */
package app.hotspot;

import android.os.Build;

public abstract class TransferLabels {

    public static String model = Build.MODEL;
    public static String contactsLabel = "Contacts";
    public static String messagesLabel = "Messages";
    public static String callLogsLabel = "Call Logs";
    public static String calendarLabel = "Calender Data";
    public static String audioLabel = "Audio";
    public static String applicationsLabel = "Applications";


}

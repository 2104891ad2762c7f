/*
 * Holds labels for nine data categories as reassignable static strings shared by the whole
 * process, so reassigning one changes it for every reader.
 */
package app.hotspot;

public abstract class CategoryLabels {

    public static String contactsLabel = "Contacts";
    public static String messagesLabel = "Messages";
    public static String callLogsLabel = "Call Logs";
    public static String calendarLabel = "Calender Data";
    public static String videosLabel = "Videos";
    public static String audioLabel = "Audio";
    public static String picturesLabel = "Pictures";
    public static String documentsLabel = "Documents";
    public static String applicationsLabel = "Applications";


}

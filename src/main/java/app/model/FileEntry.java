package app.model;

import android.graphics.drawable.Drawable;

/**
 * One file offered for sending (a media file, a document, a CSV export or an app's APK). Items
 * start selected, as the selection screen opens with everything ticked.
 */
public class FileEntry {
    public String name;
    public String path;
    public String category;
    public Drawable icon;
    /**
     * Counts and sizes in FileItem and ListenerRegistry include only entries with this flag set.
     */
    public boolean selected = true;
}

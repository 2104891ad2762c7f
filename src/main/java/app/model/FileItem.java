/*
 * Groups FileEntry objects under one name and path so that a list row can show counts and sizes.
 * The totals are worked out by walking files on every call. setSelected writes the flag on each
 * shared FileEntry, so any other list that holds the same entries sees the change.
 */
package app.model;

import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A folder of media files, or a group of documents of one kind.
 */
public class FileItem {
    public String name;
    public String path;
    public Drawable icon;
    public List<FileEntry> files = new ArrayList<>();

    public FileItem(String name, String path, Drawable icon) {
        this.name = name;
        this.path = path;
        this.icon = icon;
    }

    public int getTotalCount() {
        return files.size();
    }

    public int getSelectedCount() {
        int count = 0;
        for (FileEntry file : files) {
            if (file.selected) {
                count++;
            }
        }
        return count;
    }

    public long getSelectedSize() {
        long size = 0;
        for (FileEntry file : files) {
            if (file.selected) {
                // The size is read from disk when this is called. File.length returns 0 for a path
                // that does not exist, so a missing file adds nothing to the total.
                size += new File(file.path).length();
            }
        }
        return size;
    }

    public void setSelected(boolean selected) {
        for (FileEntry file : files) {
            file.selected = selected;
        }
    }
}

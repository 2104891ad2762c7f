/*
 * Builds the pickable files for one ExportType and the views over them: folders for media, kind
 * groups for documents, and a flat items list for apps. The same FileEntry objects sit in
 * selectedFiles and in the folder or group lists, so ticking a folder or a group changes the
 * totals here. All loading happens in the constructor, and loaded is set last. Because loaded is
 * volatile, another thread that reads it as true also sees the lists filled in.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.CalendarContract;
import android.provider.ContactsContract;

import app.hotspot.CategoryLabels;
import app.hotspot.ExportType;
import app.hotspot.FileUtils;

import com.torteren.clone.copy.old.phone.data.app.R;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The files of one category the old phone can send, loaded in the constructor for its type:
 * the contacts or calendar CSV, media grouped by folder, documents grouped by kind, or apps.
 * selectedFiles holds every file of the set; each file's selected flag says whether it goes.
 */
public class ListenerRegistry {
    public static List<Object> listeners = new ArrayList<>();

    public volatile boolean loaded;
    public List<FileEntry> selectedFiles = new ArrayList<>();
    public List<FileItem> folders = new ArrayList<>();
    public List<FileItem> groups = new ArrayList<>();
    public List<FileEntry> items = new ArrayList<>();
    // contacts or calendar events in the exported CSV
    public int entries;

    public ListenerRegistry(Context context, ExportType type) {
        // A type with no case here leaves every list empty, and loaded is still set to true.
        switch (type) {
            case ContactsCsv:
                // Only an entry pointing at FileUtils.csvDir is added, and the file is not read or
                // checked. Until the CSV exists, its size counts as 0.
                addCsv("my_test_contact.csv", CategoryLabels.contactsLabel);
                // The row count comes from the provider URI and does not depend on whether the CSV
                // file is there.
                entries = countRows(context, ContactsContract.Contacts.CONTENT_URI);
                break;
            case CalendarCsv:
                addCsv("my_test_calendar.csv", CategoryLabels.calendarLabel);
                entries = countRows(context, CalendarContract.Events.CONTENT_URI);
                break;
            case VideoType:
                addFolders(FileUtils.queryVideos(context));
                break;
            case AudioType:
                addFolders(FileUtils.queryAudio(context));
                break;
            case ImageType:
                addFolders(FileUtils.queryImages(context));
                break;
            case DocumentType:
                addGroups(context, FileUtils.listFilesRecursive(context, Environment.getExternalStorageDirectory().getAbsolutePath(), new DocumentFilter()));
                break;
            case ApplicationType:
                // The loaded list replaces the empty one, and the same entries also go into
                // selectedFiles so that selection and totals cover apps.
                items = FileUtils.listInstalledApps(context);
                selectedFiles.addAll(items);
                break;
        }
        loaded = true;
    }

    public void addCsv(String fileName, String label) {
        FileEntry csv = new FileEntry();
        csv.name = fileName;
        csv.path = new File(FileUtils.csvDir, fileName).getAbsolutePath();
        csv.category = label;
        selectedFiles.add(csv);
    }

    public int countRows(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        // A null projection asks for every column, but only the row count is used. The cursor is
        // closed before returning.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    // one folder per parent directory, in the order the files come
    public void addFolders(List<FileEntry> files) {
        // Folders are keyed by the parent's absolute path. For example, a/1.jpg, b/2.jpg, a/3.jpg
        // give folder a with 2 files, then folder b with 1.
        Map<String, FileItem> byPath = new LinkedHashMap<>();
        for (FileEntry file : files) {
            File dir = new File(file.path).getParentFile();
            FileItem folder = byPath.get(dir.getAbsolutePath());
            if (folder == null) {
                // Folders get no icon; only document groups carry one.
                folder = new FileItem(dir.getName(), dir.getAbsolutePath(), null);
                byPath.put(folder.path, folder);
            }
            folder.files.add(file);
        }
        folders.addAll(byPath.values());
        selectedFiles.addAll(files);
    }

    public void addGroups(Context context, List<FileEntry> files) {
        Drawable icon = context.getResources().getDrawable(R.drawable.doc);
        String[] names = {"PDF", "Word", "Presentations", "Spreadsheets", "Text", "Archives"};
        for (String name : names) {
            groups.add(new FileItem(name, null, icon));
        }
        for (FileEntry file : files) {
            String path = file.path;
            // The first test that matches wins, so a name that passes both isPdf and isWord goes
            // to PDF. Anything that fails all five tests lands in index 5, Archives.
            int kind = FileUtils.isPdf(path) ? 0 : FileUtils.isWord(path) ? 1 : FileUtils.isPresentation(path) ? 2
                    : FileUtils.isSpreadsheet(path) ? 3 : FileUtils.isText(path) ? 4 : 5;
            // The index follows the order of names. All six groups must still be present at this
            // point, which is why empty groups are only removed afterwards.
            groups.get(kind).files.add(file);
        }
        // The loop walks backwards so that removing index i does not shift any entry that has not
        // been checked yet.
        for (int i = groups.size() - 1; i >= 0; i--) {
            if (groups.get(i).files.isEmpty()) {
                groups.remove(i);
            }
        }
        selectedFiles.addAll(files);
    }

    public FileItem getFolder(String path) {
        for (FileItem folder : folders) {
            // Only folders are searched, so document groups, whose path is null, are never
            // returned. The first match wins, and null means no folder has that path.
            if (folder.path.equals(path)) {
                return folder;
            }
        }
        return null;
    }

    public void setAllSelected(boolean selected) {
        for (FileEntry file : selectedFiles) {
            file.selected = selected;
        }
    }

    public boolean isAllSelected() {
        // This is also true for an empty set, since 0 equals 0.
        return getSelectedCount() == selectedFiles.size();
    }

    public int getTotalCount() {
        return selectedFiles.size();
    }

    public int getSelectedCount() {
        int count = 0;
        for (FileEntry file : selectedFiles) {
            if (file.selected) {
                count++;
            }
        }
        return count;
    }

    // size of the files that are selected
    public long getTotalSize() {
        long size = 0;
        for (FileEntry file : selectedFiles) {
            if (file.selected) {
                // Missing files add 0, since File.length returns 0 for them.
                size += new File(file.path).length();
            }
        }
        return size;
    }

    // contacts or calendar events that go with the selected CSV
    public int getEntryCount() {
        // For the CSV types, selectedFiles holds a single entry, so this gives entries while that
        // entry is ticked and 0 otherwise. For the other types, entries stays 0.
        return getSelectedCount() > 0 ? entries : 0;
    }

    /**
     * Tests the file name only, never the content. It accepts archives as well, which addGroups
     * then files under Archives.
     */
    public static class DocumentFilter implements FileFilter {
        @Override
        public boolean accept(File file) {
            String name = file.getName();
            return FileUtils.isPdf(name) || FileUtils.isWord(name) || FileUtils.isPresentation(name)
                    || FileUtils.isSpreadsheet(name) || FileUtils.isText(name) || FileUtils.isArchive(name);
        }
    }
}

/*
 * Gathers device content for the app's categories: media lists from MediaStore, document files
 * from a directory walk, and installed user apps, each returned as FileEntry items with a name, a
 * path and a CategoryLabels label. It also exports calendar events and contacts to CSV files under
 * csvDir. exportContactsCsv calls findContactPhone once per contact, and exportCalendarCsv formats
 * event times with formatTimestamp. The remaining helpers classify file names by suffix and format
 * byte sizes.
 */
package app.hotspot;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.torteren.clone.copy.old.phone.data.app.R;
import app.model.Category;
import app.model.FileEntry;

import java.io.File;
import java.io.FileFilter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public abstract class FileUtils {


    /**
     * Resolved once when the class loads, as a CSV folder at the external storage root; both
     * export methods create it on demand and write into it.
     */
    public static File csvDir = new File(Environment.getExternalStorageDirectory() + "/CSV");



    /**
     * Walks root depth first and returns every entry accepted by filter, each tagged with the
     * documents label whatever its type.
     */
    public static List<FileEntry> listFilesRecursive(Context context, String root, FileFilter filter) {

        File directory = new File(root);
        List<FileEntry> listItems = new ArrayList<>();

        // The directory is listed twice: unfiltered to find subfolders to descend into, and
        // filtered to pick the entries reported.
        File[] fList = directory.listFiles();
        File[] fListFiltered = directory.listFiles(filter);

        // listFiles returns null when root is not a readable directory; such a folder adds nothing.
        if (fList == null || fListFiltered == null) {
            return listItems;
        }
        for (File file : fList) {
            // Anything that is not a regular file is descended into. Recursing on a non-directory
            // returns an empty list, because listFiles gives null for it.
            if (!file.isFile()) {
                listItems.addAll(listFilesRecursive(context, file.getAbsolutePath(), filter));
            }
        }

        // Matches in this folder come after all results from its subfolders.
        for (File file : fListFiltered) {
            FileEntry fileItem = new FileEntry();
            fileItem.name = file.getName();
            fileItem.category = CategoryLabels.documentsLabel;
            fileItem.path = file.getAbsolutePath();
            listItems.add(fileItem);
        }
        return listItems;
    }

    /**
     * Returns audio files, most recently modified first, whose extension is one of the listed ones
     * and whose size is not zero.
     */
    public static List<FileEntry> queryAudio(Context context) {
        List<FileEntry> listItems = new ArrayList<>();
        Uri uri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // The Images constant names the shared date_modified column, so it also works as the sort
        // column for the audio table.
        Cursor c = context.getContentResolver().query(uri, null, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        int column_index_data = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
        while (c.moveToNext()) {
            String path = c.getString(column_index_data);
            String strName = c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE));
            Long fileSize = c.getLong(c.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
            FileEntry fileItem = new FileEntry();
            fileItem.name = strName;
            fileItem.path = path;
            fileItem.category = CategoryLabels.audioLabel;
            Boolean add = false;
            try {
                // Takes everything from the last dot, so the test is case-sensitive: track.mp3
                // passes and track.MP3 does not. A path with no dot makes substring(-1) throw, and
                // the catch turns that into a skipped row.
                String extension = path.substring(path.lastIndexOf("."));
                if (extension.equals(".mp3") || extension.equals(".aac") || extension.equals(".wav") || extension.equals(".flac") || extension.equals(".ogg") || extension.equals(".m4a") || extension.equals(".ogg") || extension.equals(".amr")){
                    add = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Zero-size entries are dropped even when the extension is valid.
            if (add && fileSize !=0) {
                listItems.add(fileItem);
            }
        }
        c.close();
        return listItems;
    }

    /**
     * Works like queryAudio over the images table, with its own extension list and no size check.
     */
    public static List<FileEntry> queryImages(Context context) {
        List<FileEntry> listItems = new ArrayList<>();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor c = context.getContentResolver().query(uri, null, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        int column_index_data = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        while (c.moveToNext()) {
            String absolutePathOfImage = c.getString(column_index_data);
            String strName = c.getString(c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.TITLE));
            Long fileSize = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
            FileEntry fileItem = new FileEntry();
            fileItem.name = strName;
            fileItem.path = absolutePathOfImage;
            fileItem.category = CategoryLabels.picturesLabel;
            Boolean add = false;
            try {
                String extension = absolutePathOfImage.substring(absolutePathOfImage.lastIndexOf("."));

                if (extension.equals(".jpeg") || extension.equals(".jpg") || extension.equals(".png") ||
                        extension.equals(".ai") || extension.equals(".ai") || extension.equals(".gif")
                        || extension.equals(".ico") || extension.equals(".svg") || extension.equals(".svg")
                        || extension.equals(".mkv") || extension.equals(".mpg") || extension.equals(".swf") || extension.equals(".mpeg") || extension.equals(".tif")
                        || extension.equals(".tiff") || extension.equals(".psd")) {
                    add = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (add) {
                listItems.add(fileItem);
            }
        }
        c.close();
        return listItems;
    }


    /**
     * Every row of the video table is returned, newest first, with no extension or size filter.
     */
    public static List<FileEntry> queryVideos(Context context) {
        List<FileEntry> listItems = new ArrayList<>();
        Uri uri = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor c = context.getContentResolver().query(uri, null, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        int column_index_data = c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        while (c.moveToNext()) {
            String path = c.getString(column_index_data);
            String strName = c.getString(c.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.TITLE));
            Long fileSize = c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
            FileEntry fileItem = new FileEntry();
            fileItem.name = strName;
            fileItem.path = path;
            fileItem.category = CategoryLabels.videosLabel;
            listItems.add(fileItem);
        }
        c.close();
        return listItems;
    }


    /**
     * Writes one line per calendar event to my_test_calendar.csv, replacing any earlier file, with
     * the columns title, start, end and description and no header line.
     */
    public static void exportCalendarCsv(Context context) {
        PrintWriter writer = null;
        try {
            String csv = (csvDir + File.separator + "my_test_calendar.csv");
            if (!csvDir.isDirectory()) {
                // If the folder cannot be created, the FileWriter below throws an IOException,
                // which is caught and printed.
                csvDir.mkdirs();
            }
            writer = new PrintWriter(new FileWriter(csv));
            String[] projection = {
                    CalendarContract.Events.CALENDAR_ID,
                    CalendarContract.Events.TITLE,
                    CalendarContract.Events.DESCRIPTION,
                    CalendarContract.Events.DTSTART,
                    CalendarContract.Events.DTEND,
                    CalendarContract.Events.EVENT_LOCATION
            };
            // Cursor indexes 1 to 4 used below follow the projection order: title, description,
            // start, end.
            Cursor calendarCursor = context.getContentResolver().query(Uri.parse("content://com.android.calendar/events"), projection, null, null, null);
            calendarCursor.moveToFirst();
            // The count check keeps the do-while from reading a row of an empty cursor.
            if ((calendarCursor.getCount() > 0) && calendarCursor.moveToFirst()) {
                do {
                    // An event without a start or end (a recurring one) leaves that field empty.
                    String start1 = "";
                    String end1 = "";

                    String calTitle = calendarCursor.getString(1);
                    String calDescription = calendarCursor.getString(2);
                    String start = calendarCursor.getString(3);

                    if (start != null) {
                        // Start and end are stored as epoch milliseconds in text form and are
                        // turned into readable local times.
                        long stime = Long.parseLong(start);
                        start1 = formatTimestamp(stime);
                    }
                    if (calendarCursor.getString(4) != null) {
                        long endtime = Long.parseLong(calendarCursor.getString(4));
                        end1 = formatTimestamp(endtime);
                    }
                    String arrStr[] = {calTitle, start1, end1, calDescription};
                    // Each field is quoted, embedded quotes are doubled.
                    StringBuffer row = new StringBuffer();
                    // Example: a title He said "hi" is written as "He said ""hi""". A null field
                    // writes nothing between its commas, not even quotes.
                    for (int col = 0; col < arrStr.length; col++) {
                        if (col != 0) {
                            row.append(',');
                        }
                        String value = arrStr[col];
                        if (value != null) {
                            row.append('"');
                            for (int pos = 0; pos < value.length(); pos++) {
                                char ch = value.charAt(pos);
                                if (ch == '"') {
                                    row.append('"');
                                }
                                row.append(ch);
                            }
                            row.append('"');
                        }
                    }
                    writer.write(row.append("\n").toString());
                } while (calendarCursor.moveToNext());
            }
            calendarCursor.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                writer.close();
            }
        }

    }



    /**
     * Writes a header row and then one name and phone row per contact that has a mobile, home or
     * work number, sorted by display name, into my_test_contact.csv.
     */
    public static ArrayList exportContactsCsv(Context context) {
        ArrayList contactList = new ArrayList();
        Cursor cur = null;
        CsvWriter csvWriter = null;
        try {
            String csv = (csvDir + File.separator + "my_test_contact.csv");
            if (!csvDir.isDirectory()) {
                csvDir.mkdirs();
            }
            csvWriter = new CsvWriter(new FileWriter(csv));
            String[] projection = new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME};
            String row = "Contact Name" + "," + "Phone Number"+",";
            // split drops trailing empty strings, so the trailing comma yields exactly two header
            // cells: Contact Name and Phone Number.
            String arrStr1[] = row.split(",");
            csvWriter.writeRow(arrStr1);
            String selection = null;
            String[] selectionArgs = null;
            // COLLATE LOCALIZED orders names by the device locale's rules rather than by raw
            // character codes.
            String sortOrder = ContactsContract.Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC";
            cur = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, projection, selection, selectionArgs, sortOrder);
            if (cur != null) {
                if (cur.getCount() > 0 && cur.moveToFirst()) {
                    do {
                        long id = Long.parseLong(cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID)));
                        String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                        // Runs one extra query per contact; contacts for which it returns null are
                        // left out of the file.
                        String phone = findContactPhone(id, context);
                        if (phone != null) {
                            csvWriter.writeRow(new String[]{name, phone});
                        }
                    } while (cur.moveToNext());
                }
            }
        } catch (IOException e) {
            // An IOException ends the loop early; rows written so far stay in the file once the
            // writer is closed below.
            e.printStackTrace();
        }
        try {
            // If the query was never reached, cur is null; the resulting exception is caught
            // and printed.
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept in its own try so that a failure while closing the cursor cannot stop the file from
        // being flushed and closed.
        try {
            if (csvWriter != null) {
                csvWriter.writer.flush();
                csvWriter.writer.close();
            }
        } catch (Exception e) {
            Log.w("Test", e.toString());
        }
        return contactList;
    }

    /**
     * Lists apps installed by the user and skips any package whose ApplicationInfo has the
     * FLAG_SYSTEM bit set.
     */
    public static List<FileEntry> listInstalledApps(Context context) {
        List<FileEntry> listAppItems = new ArrayList<>();
        List<PackageInfo> packs = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packs.size(); i++) {
            PackageInfo p = packs.get(i);
            ApplicationInfo info = p.applicationInfo;

            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                // publicSourceDir is the path of the package's publicly readable APK, which
                // becomes the entry's path.
                File absolute = new File(info.publicSourceDir);
                String absolutePath = absolute.getAbsolutePath();
                FileEntry fileItem = new FileEntry();
                fileItem.name = info.loadLabel(context.getPackageManager()).toString();
                fileItem.category = CategoryLabels.applicationsLabel;
                fileItem.path = absolutePath;
                fileItem.icon = info.loadIcon(context.getPackageManager());
                listAppItems.add(fileItem);
            }
        }
        return listAppItems;
    }


    /**
     * Formats epoch milliseconds in the default time zone with a 12-hour clock and an AM/PM
     * marker; for example, 0 in a UTC zone gives 01/01/1970 12:00:00 AM.
     */
    public static String formatTimestamp(long timestamp) {
        String t = "dd/MM/yyyy hh:mm:ss a";
        SimpleDateFormat sdf = new SimpleDateFormat(t);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        return sdf.format(cal.getTime());
    }


    /**
     * Returns the contact's first number, in cursor order, whose type is mobile, home or work, or
     * null if there is none.
     */
    public static String findContactPhone(long id,Context context) {
        Cursor phoneCursor = null;
        String strNum = null;
        try {
            // id is a long, so concatenating it into the selection yields plain digits.
            phoneCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE}, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);

            if ((phoneCursor != null) && (phoneCursor.getCount() > 0)) {
                while (phoneCursor.moveToNext()) {
                    // data2 and data1 are the raw column names behind Phone.TYPE and Phone.NUMBER.
                    int type = phoneCursor.getInt(phoneCursor.getColumnIndex("data2"));

                    switch (type) {
                        case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                            strNum = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
                            break;
                        case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                            strNum = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
                            break;
                        case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                            strNum = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
                            break;
                        default:
                            break;
                    }
                    // The break inside the switch only leaves the switch; this check ends the loop
                    // once a number is found.
                    if (strNum != null) {
                        break;
                    }
                }
            }
            return strNum;

        } catch (Exception exp) {
            Log.i("test", "Exception " + exp.toString());
            return strNum;

        } finally {
            if (phoneCursor != null) {
                phoneCursor.deactivate();
                phoneCursor.close();
            }
        }
    }

    /**
     * Builds the seven fixed categories with their icons, in the order added: Contacts first,
     * Applications last.
     */
    public static List<Category> buildCategories(Context context) {
        List<Category> listCategories = new ArrayList<>();
        Category contactsCategory = new Category("Contacts", context.getResources().getDrawable(R.drawable.contact));
        Category calendarCategory = new Category("Calender Data", context.getResources().getDrawable(R.drawable.calendar));
        Category videosCategory = new Category("Videos", context.getResources().getDrawable(R.drawable.video));
        Category audioCategory = new Category("Audio", context.getResources().getDrawable(R.drawable.music));
        Category imagesCategory = new Category("Pictures", context.getResources().getDrawable(R.drawable.photo));
        Category documentsCategory = new Category("Documents", context.getResources().getDrawable(R.drawable.doc));
        Category applicationsCategory = new Category("Applications", context.getResources().getDrawable(R.drawable.app));

        listCategories.add(contactsCategory);
        listCategories.add(calendarCategory);
        listCategories.add(videosCategory);
        listCategories.add(audioCategory);
        listCategories.add(imagesCategory);
        listCategories.add(documentsCategory);
        listCategories.add(applicationsCategory);
        return listCategories;
    }

    /**
     * Returns a fixed-size list backed by the array: set works, but add or remove throw
     * UnsupportedOperationException. A null length throws on unboxing, and a negative one throws
     * NegativeArraySizeException.
     */
    public static List<Boolean> createTrueList(Integer length) {
        Boolean[] booleanArray = new Boolean[length];
        Arrays.fill(booleanArray, true);
        return Arrays.asList(booleanArray);
    }


    /**
     * The suffix checks here and in the helpers below are case-sensitive unless both cases are
     * listed.
     */
    public static boolean isSpreadsheet(String currentFile){
        return currentFile.endsWith(".ods") ||
                currentFile.endsWith(".xls") ||
                currentFile.endsWith(".xlsx");
    }

    /**
     * Example: 5,242,880 bytes gives size_kb 5120, which is at least 1024, so the result formats
     * as 5 MB. size / 1024 is long division, so 1536 bytes counts as 1 KB.
     */
    public static String formatSize(long size){
        DecimalFormat df = new DecimalFormat(".##");
        float size_kb = size / 1024;
        if (size_kb >= 1024 * 1024){
            String size_gb = df.format(size_kb / 1024f / 1024f);
            return size_gb + " GB";
        }
        else if (size_kb >= 1024){
            String size_mb = df.format(size_kb / 1024f);
            return size_mb + " MB";
        }
        else {
            return df.format(size_kb) + " KB";
        }
    }

    /**
     * Matches only .PDF and .pdf exactly, so a name ending in .Pdf is not treated as a PDF.
     */
    public static boolean isPdf(String currentFile){
        return currentFile.endsWith(".PDF") ||
                currentFile.endsWith(".pdf");
    }


    public static boolean isPresentation(String currentFile){
        return currentFile.endsWith(".pps") ||
                currentFile.endsWith(".pptx") ||
                currentFile.endsWith(".ppt");
    }

    /**
     * The .txt or .tex suffix must match first; only then are the directory and path tests that
     * follow consulted.
     */
    public static boolean isText(String currentFile){
        File file = new File(currentFile);
        return (currentFile.endsWith(".txt") || currentFile.endsWith(".tex")) &&
                (!file.isDirectory() ||
                        file.getAbsolutePath().contains("root") ||
                        file.getAbsolutePath().contains("log") ||
                        file.getAbsolutePath().contains("Android") ||
                        file.getAbsolutePath().contains("com.") ||
                        file.getAbsolutePath().contains(".") ||
                        file.getAbsolutePath().split("/").length >= 8
                );

    }



    public static boolean isWord(String currentFile){
        return currentFile.endsWith(".doc") ||
                currentFile.endsWith(".odt") ||
                currentFile.endsWith(".docx");
    }


    /**
     * Example: backup.tar.gz matches through .tar.gz, and any name ending in lowercase .z matches
     * as well.
     */
    public static boolean isArchive(String currentFile) {
        return currentFile.endsWith(".ziip") ||
                currentFile.endsWith(".7z") ||
                currentFile.endsWith(".rar") ||
                currentFile.endsWith(".rpm") ||
                currentFile.endsWith(".tar.gz") ||
                currentFile.endsWith(".z") ||
                currentFile.endsWith(".zip");
    }



}

package device;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;

import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;

/**
 * Stand-in for the phone's own content providers (contacts, calendar, media), which Robolectric
 * lacks. Rows inserted under a content URI are kept in an in-memory SQLite table named after the
 * URI's path and queried back with the caller's projection, selection and order; a table with no
 * rows answers an empty cursor. install() registers it for the media, contacts and calendar
 * authorities.
 */
public class DeviceProvider extends ContentProvider {
    /** The columns the app reads from a media table, which it queries with no projection. */
    private static final Iterable<String> MEDIA_COLUMNS = Arrays.asList(MediaColumns.DATA, MediaColumns.TITLE,
            MediaColumns.SIZE, MediaColumns.DATE_MODIFIED);
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        return true;
    }

    /** Creates the URI's table and any of the columns it does not have yet (a real provider has them all). */
    private String table(Uri uri, Iterable<String> columns) {
        String table = "t_" + String.join("_", uri.getPathSegments());
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY)");
        for (String column : columns) {
            try {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column);
            } catch (SQLException alreadyThere) {
            }
        }
        return table;
    }

    /** Registers the stand-in for the media, contacts and calendar authorities, as on a phone. */
    public static void install() {
        for (String authority : new String[]{MediaStore.AUTHORITY, ContactsContract.AUTHORITY, CalendarContract.AUTHORITY}) {
            Robolectric.setupContentProvider(DeviceProvider.class, authority);
        }
    }

    /** Puts a contact with a mobile number on the device, as the phone's contacts app would. */
    public static void addContact(ContentResolver resolver, String name, String number) {
        ContentValues contact = new ContentValues();
        contact.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        long id = Long.parseLong(resolver.insert(ContactsContract.Contacts.CONTENT_URI, contact).getLastPathSegment());
        ContentValues phone = new ContentValues();
        phone.put(Phone.CONTACT_ID, id);
        phone.put(Phone.NUMBER, number);
        phone.put(Phone.TYPE, Phone.TYPE_MOBILE);
        resolver.insert(Phone.CONTENT_URI, phone);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(table(uri, values.keySet()), null, values));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        String table = table(uri, projection != null ? Arrays.asList(projection)
                : MediaStore.AUTHORITY.equals(uri.getAuthority()) ? MEDIA_COLUMNS : Collections.emptyList());
        try {
            return db.query(table, projection, selection, args, null, null, order);
        } catch (SQLException columnNeverInserted) {
            return new MatrixCursor(projection);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Deletes nothing and reports 0 rows, unlike the phone's providers, which remove the rows
        // matching the selection.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Changes nothing and reports 0 rows, where the phone's providers update the matching
        // rows.
        return 0;
    }
}

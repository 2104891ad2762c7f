package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stand-in for the phone's own content providers (contacts, calendar), which Robolectric lacks.
 * Rows inserted under a content URI are kept in an in-memory SQLite table named after the URI's
 * path and queried back with the caller's projection, selection and order. Register it with
 * Robolectric.setupContentProvider(DeviceProvider.class, "com.android.contacts").
 */
public class DeviceProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        return true;
    }

    private static String table(Uri uri) {
        return "t_" + String.join("_", uri.getPathSegments());
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY)");
        for (String column : values.keySet()) {
            try {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column);
            } catch (SQLException alreadyThere) {
            }
        }
        return ContentUris.withAppendedId(uri, db.insert(table, null, values));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        try {
            return db.query(table(uri), projection, selection, args, null, null, order);
        } catch (SQLException noRowsYet) {
            return new MatrixCursor(projection);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}

// Stand-in for the Play services helpers the app calls (not served here): null and empty checks,
// equality, and the writing and reading of its parcelled objects in a format of this stand-in's
// own. An object is its size in bytes, then its fields; a field is a header int holding the field
// id (callers take it as 65535 & header), the payload's size in bytes, then the payload. An empty
// payload stands for null.
package a.a.a.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class c_2 {

    /** The value, which must not be null. */
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("value must not be null");
        }
        return reference;
    }

    /** The value, which must not be null; the message says which. */
    public static <T> T b(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** The string, which must not be null or empty; the message says which. */
    public static String a(String string, Object message) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return string;
    }

    /** Whether both are null or equal. */
    public static boolean c(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    // ---- writing ----

    /** Writes a field's header and a size to be filled in by o; returns where the payload starts. */
    private static int begin(Parcel parcel, int id) {
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Starts an object; returns where its fields start. */
    public static int a(Parcel parcel) {
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Ends the object or field that started at start: fills in its size. */
    public static void o(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void a(Parcel parcel, int id, String value, boolean writeNull) {
        if (value != null || writeNull) {
            int start = begin(parcel, id);
            if (value != null) {
                parcel.writeString(value);
            }
            o(parcel, start);
        }
    }

    public static void a(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value != null || writeNull) {
            int start = begin(parcel, id);
            if (value != null) {
                value.writeToParcel(parcel, flags);
            }
            o(parcel, start);
        }
    }

    public static void a(Parcel parcel, int id, byte[] value, boolean writeNull) {
        if (value != null || writeNull) {
            int start = begin(parcel, id);
            if (value != null) {
                parcel.writeByteArray(value);
            }
            o(parcel, start);
        }
    }

    public static void a(Parcel parcel, int id, boolean value) {
        a(parcel, id, value ? 1 : 0);
    }

    public static void a(Parcel parcel, int id, int value) {
        int start = begin(parcel, id);
        parcel.writeInt(value);
        o(parcel, start);
    }

    // ---- reading: the caller has read the field's header; each reader then reads its size ----

    /** Reads an object's size; returns where the object ends. */
    public static int b(Parcel parcel) {
        int size = parcel.readInt();
        return parcel.dataPosition() + size;
    }

    /** Checks that the fields were read up to the object's end. */
    public static void f(Parcel parcel, int end) {
        // The library's reader throws its own parse exception here, not IllegalArgumentException.
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("object read to " + parcel.dataPosition() + ", but it ends at " + end);
        }
    }

    /** Skips a field this reader does not know. */
    public static void m(Parcel parcel, int header) {
        int size = parcel.readInt();
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * The size is read and ignored here. The library's reader checks that an int field is 4 bytes
     * and throws otherwise.
     */
    public static int j(Parcel parcel, int header) {
        parcel.readInt();
        return parcel.readInt();
    }

    /**
     * The size is ignored here. The library's reader requires 8 bytes for a long field.
     */
    public static long readLong(Parcel parcel, int header) {
        parcel.readInt();
        return parcel.readLong();
    }

    /** Reads a string field; null if the field is empty. */
    public static String c(Parcel parcel, int header) {
        int size = parcel.readInt();
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(pos + size);
        return value;
    }

    /** Reads a byte array field; null if the field is empty. */
    public static byte[] b(Parcel parcel, int header) {
        int size = parcel.readInt();
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        int size = parcel.readInt();
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(pos + size);
        return value;
    }

    /** Reads a parcelable field with its creator; null if the field is empty. */
    public static <T extends Parcelable> T a(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = parcel.readInt();
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(pos + size);
        return value;
    }
}

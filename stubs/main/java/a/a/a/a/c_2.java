// Stand-in for Google Play services' common static helpers, which R8 merged into one class
// (Preconditions, Objects.equal, SafeParcelWriter, SafeParcelReader). Play services is not served
// here; only the members the app calls, with the same safe-parcel wire format.
package a.a.a.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class c_2 {

    /** Preconditions.checkNotNull. */
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /** Preconditions.checkNotNull with a message. */
    public static <T> T b(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** Preconditions.checkNotEmpty with a message. */
    public static String a(String string, Object message) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return string;
    }

    /** Objects.equal. */
    public static boolean c(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    // ---- SafeParcelWriter ----

    private static int begin(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** beginObjectHeader. */
    public static int a(Parcel parcel) {
        return begin(parcel, 20293);
    }

    /** finishObjectHeader (also ends a variable-size field). */
    public static void o(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void a(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int start = begin(parcel, id);
        parcel.writeString(value);
        o(parcel, start);
    }

    public static void a(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int start = begin(parcel, id);
        value.writeToParcel(parcel, flags);
        o(parcel, start);
    }

    public static void a(Parcel parcel, int id, byte[] value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int start = begin(parcel, id);
        parcel.writeByteArray(value);
        o(parcel, start);
    }

    public static void a(Parcel parcel, int id, boolean value) {
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void a(Parcel parcel, int id, int value) {
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value);
    }

    // ---- SafeParcelReader ----

    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /** validateObjectHeader: returns the end position of the object. */
    public static int b(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != 20293) {
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        return start + size;
    }

    /** ensureAtEnd. */
    public static void f(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }

    /** skipUnknownField. */
    public static void m(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + size(parcel, header));
    }

    /** readInt. */
    public static int j(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readLong();
    }

    /** createString. */
    public static String c(Parcel parcel, int header) {
        int size = size(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(pos + size);
        return value;
    }

    /** createByteArray. */
    public static byte[] b(Parcel parcel, int header) {
        int size = size(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        int size = size(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(pos + size);
        return value;
    }

    /** createParcelable. */
    public static <T extends Parcelable> T a(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(pos + size);
        return value;
    }
}

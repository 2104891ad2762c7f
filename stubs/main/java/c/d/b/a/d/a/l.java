// Stand-in for Play services' ApiException (com.google.android.gms.common.api).
package c.d.b.a.d.a;

import com.google.android.gms.common.api.Status;

public class l extends Exception {
    public l(Status status) {
        super(String.valueOf(status.c));
    }
}

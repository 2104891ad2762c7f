// Stand-in for Play services' Status (com.google.android.gms.common.api); Play services is not
// served here. Only the members the app calls.
package com.google.android.gms.common.api;

public final class Status {
    /** The status code. */
    public final int c;

    public Status(int statusCode) {
        this.c = statusCode;
    }

    /** isSuccess. */
    public boolean a() {
        return c <= 0;
    }
}

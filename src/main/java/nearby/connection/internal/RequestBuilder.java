/*
 * Parcelable carrying one endpoint id as numbered field 1. Callers build it with the token
 * constructor and set the id through setId before it is written. The creator instead builds it
 * with a null token and fills the id as field 1 arrives, passing any other field to c_2.m.
 */
package nearby.connection.internal;

import a.a.a.a.c_2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Disconnect-from-endpoint parameters; field 1 is the endpoint id.
 */
public final class RequestBuilder extends c.d.b.a.d.b.a.a_2 {

    public static final Parcelable.Creator<RequestBuilder> CREATOR = new Parcelable.Creator<RequestBuilder>() {
        @Override
        public RequestBuilder createFromParcel(Parcel parcel) {
            int end = c_2.b(parcel);
            // The constructor ignores its token, so null is accepted here.
            RequestBuilder params = new RequestBuilder(null);
            while (parcel.dataPosition() < end) {
                int field = parcel.readInt();
                if ((field & 65535) == 1) {
                    params.endpointId = c_2.c(parcel, field);
                } else {
                    c_2.m(parcel, field);
                }
            }
            c_2.f(parcel, end);
            return params;
        }

        @Override
        public RequestBuilder[] newArray(int size) {
            return new RequestBuilder[size];
        }
    };

    public String endpointId;

    /**
     * endpointId stays null until setId or the creator assigns it; a write before that passes null
     * as field 1's value.
     */
    public RequestBuilder(BuilderToken token) {
    }

    public static void setId(RequestBuilder params, String endpointId) {
        params.endpointId = endpointId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field 1 must be written between this start call and c_2.o.
        int start = c_2.a(parcel);
        c_2.a(parcel, 1, endpointId, false);
        c_2.o(parcel, start);
    }
}

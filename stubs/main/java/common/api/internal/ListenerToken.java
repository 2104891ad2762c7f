// Stand-in for Play services' ListenerHolder.ListenerKey (com.google.android.gms.common.api.internal).
package common.api.internal;

/**
 * Keys here match only as the same token object; Play services' ListenerKey matches any key with
 * the same listener and type.
 */
public final class ListenerToken<L> {
    public final L listener;
    public final String type;

    public ListenerToken(L listener, String type) {
        this.listener = listener;
        this.type = type;
    }
}

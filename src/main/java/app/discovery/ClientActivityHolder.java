package app.discovery;

import com.torteren.clone.copy.old.phone.data.app.activities.ClientActivity;

/**
 * Holds a reference to a ClientActivity; it adds no behaviour.
 */
public class ClientActivityHolder {
    public final ClientActivity activity;

    public ClientActivityHolder(ClientActivity activity) {
        this.activity = activity;
    }
}

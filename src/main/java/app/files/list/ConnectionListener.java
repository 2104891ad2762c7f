/*
 * Holds a MainFragment reference; MainFragment registers one in ListenerRegistry while it is
 * resumed.
 */
package app.files.list;

public class ConnectionListener {
    public final MainFragment owner;

   public ConnectionListener(MainFragment owner) {
        this.owner = owner;
    }
}

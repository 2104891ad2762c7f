/*
 * Main-thread runnable that MainFragment.showConnected posts so the connection label reads
 * "Connected to: " followed by the given text.
 */
package app.files.list;

public class ConnectedTextTask implements Runnable {
    public final MainFragment owner;
    public final String text;

    public ConnectedTextTask(MainFragment owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        this.owner.connectedText.setText("Connected to: " + this.text);
    }
}

/*
 * Runnable that takes a ClientHandler; run only writes one debug log line.
 */
package app.transfer;

import android.util.Log;

public class UiThreadTask implements Runnable {
    public UiThreadTask(ClientHandler clientHandler) {
    }

    public void run() {
        Log.d("UI thread", "I am the UI thread");
    }
}

/*
 * Runnable that does nothing when run. Its SelectionActivity argument is ignored.
 */
package app.discovery;

import com.torteren.clone.copy.old.phone.data.app.activities.SelectionActivity;

public class NoOpRunnable implements Runnable {
    public NoOpRunnable(SelectionActivity activity) {
    }

    @Override
    public void run() {
    }
}

package app.files.list;

/**
 * Posted to the main looper, so sendSelectionTotals is called from the UI thread.
 */
public class RefreshTask implements Runnable {
    public final PostRefreshTask owner;

    public RefreshTask(PostRefreshTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Reaches the fragment through the PostRefreshTask that created this task.
        this.owner.owner.connectionManager.sendSelectionTotals();
    }
}

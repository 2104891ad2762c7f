/*
 * Runnable that takes a ClientHandler; its run has no statements.
 */
package app.transfer;

public class IdleTask implements Runnable {
    public IdleTask(ClientHandler clientHandler) {
    }

    public void run() {
    }
}

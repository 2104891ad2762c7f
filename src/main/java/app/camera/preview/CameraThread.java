package app.camera.preview;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs camera operations on a separate handler thread.
 */
public class CameraThread {
    private static final String TAG = CameraThread.class.getSimpleName();

    public static CameraThread instance;

    public final Object lock = new Object();
    public Handler handler;
    public HandlerThread handlerThread;
    /**
     * Reference count: each acquireAndPost adds one and each release removes one. The thread stops
     * when the count reaches zero.
     */
    public int openCount = 0;

    public final void stopThread() {
        synchronized (lock) {
            handlerThread.quit();
            handlerThread = null;
            handler = null;
        }
    }

    /**
     * Starts the thread lazily on first use. It throws if no reference is held, so posting only
     * works between an acquire and its release.
     */
    public final void ensureHandler() {
        synchronized (lock) {
            if (handler == null) {
                if (openCount <= 0) {
                    throw new IllegalStateException("CameraThread is not open");
                }

                handlerThread = new HandlerThread("CameraThread");
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper());
            }
        }
    }

    /**
     * post a runnable to the camera handler
     */
    public void post(Runnable command) {
        synchronized (lock) {
            ensureHandler();
            handler.post(command);
        }
    }

    /**
     * release a reference to the camera handler thread
     */
    public void release() {
        synchronized (lock) {
            openCount--;
            if (openCount == 0) {
                stopThread();
            }
        }
    }

    /**
     * acquire a reference to the camera handler thread and post a runnable to it
     */
    public void acquireAndPost(Runnable command) {
        synchronized (lock) {
            // The count goes up before posting so that ensureHandler sees an open reference and
            // can start the thread.
            openCount++;
            post(command);
        }
    }
}

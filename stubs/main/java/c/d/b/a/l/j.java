// Stand-in for Play services' TaskExecutors (com.google.android.gms.tasks): MAIN_THREAD.
package c.d.b.a.l;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}

package app.weather.ui.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread after what is running there now, e.g. making views ahead of need.
 */
public final class AsyncWorker {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AsyncWorker() {
    }

    public static void run(Work work, Object[] params) {
        MAIN.post(() -> work.doWork(params));
    }

    public interface Work {
        Object doWork(Object[] params);
    }
}

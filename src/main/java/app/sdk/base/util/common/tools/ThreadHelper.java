package app.sdk.base.util.common.tools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background threads for work that must not run on the main thread.
 */
public final class ThreadHelper {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "worker");
        thread.setDaemon(true);
        return thread;
    });

    private ThreadHelper() {
    }

    public static void post(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }
}

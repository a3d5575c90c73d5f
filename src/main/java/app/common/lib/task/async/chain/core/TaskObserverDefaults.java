package app.common.lib.task.async.chain.core;

import android.util.Log;

/**
 * What an observer does with the events it doesn't handle itself.
 */
public final class TaskObserverDefaults {
    private TaskObserverDefaults() {
    }

    public static void onStart(TaskObserver observer) {
    }

    public static void onCancel(TaskObserver observer) {
    }

    public static void onError(TaskObserver observer, Throwable e) {
        Log.e("ChainTask", observer.getClass().getSimpleName() + ": task failed", e);
    }
}

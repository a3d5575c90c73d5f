package app.common.lib.task.async.chain.core;

import android.os.Handler;
import android.os.Looper;

/**
 * A task in a chain: each task runs on the main thread after the one before it has finished, and
 * the chain's observer hears when the last one has finished or one has failed.
 */
public abstract class ChainTask {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ChainTask first = this;
    private ChainTask next;
    private TaskObserver observer;

    /**
     * Appends a task to the end of this task's chain.
     */
    public ChainTask then(ChainTask task) {
        ChainTask last = this;
        while (last.next != null) {
            last = last.next;
        }
        last.next = task;
        task.first = first;
        return this;
    }

    public ChainTask observe(TaskObserver observer) {
        first.observer = observer;
        return this;
    }

    /**
     * Runs the chain from its first task.
     */
    public void start() {
        if (first.observer != null) {
            first.observer.onStart();
        }
        first.run();
    }

    private void run() {
        try {
            execute();
        } catch (Throwable e) {
            if (first.observer != null) {
                first.observer.onError(e);
            }
        }
    }

    /**
     * Called by the task when its work is done: the next task is posted, or the chain completes.
     */
    protected void finish() {
        if (next != null) {
            MAIN.post(next::run);
        } else if (first.observer != null) {
            first.observer.onComplete();
        }
    }

    public abstract void execute() throws Throwable;
}

package app.common.lib.task.async.chain.core;

/**
 * Told what a chain of tasks does: started, cancelled, completed (its last task finished) or
 * failed.
 */
public interface TaskObserver {
    void onStart();

    void onCancel();

    void onComplete();

    void onError(Throwable e);
}

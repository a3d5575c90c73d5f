package app.sdk.base.async.callback.core.api;

/**
 * Told how an async job goes; all calls come on the main thread.
 */
public interface SuccessCallback {
    void onStart();

    void onSuccess();

    void onError(Throwable error);

    void onComplete();
}

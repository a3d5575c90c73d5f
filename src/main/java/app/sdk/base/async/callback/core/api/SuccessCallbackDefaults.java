package app.sdk.base.async.callback.core.api;

import android.util.Log;

/**
 * What a SuccessCallback does with the events it doesn't handle itself: errors are logged.
 */
public final class SuccessCallbackDefaults {
    private SuccessCallbackDefaults() {
    }

    public static void onStart(SuccessCallback callback) {
    }

    public static void onSuccess(SuccessCallback callback) {
    }

    public static void onComplete(SuccessCallback callback) {
    }

    public static void onError(SuccessCallback callback, Throwable error) {
        Log.w("AsyncJob", callback.getClass().getSimpleName() + ": job failed", error);
    }
}

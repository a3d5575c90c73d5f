package app.sdk.base.async.callback.core.api;

import android.util.Log;

/**
 * What a ErrorCallback does with the events it doesn't handle itself: errors are logged.
 */
public final class ErrorCallbackDefaults {
    private ErrorCallbackDefaults() {
    }

    public static void onStart(ErrorCallback callback) {
    }

    public static void onSuccess(ErrorCallback callback) {
    }

    public static void onComplete(ErrorCallback callback) {
    }

    public static void onError(ErrorCallback callback, Throwable error) {
        Log.w("AsyncJob", callback.getClass().getSimpleName() + ": job failed", error);
    }
}

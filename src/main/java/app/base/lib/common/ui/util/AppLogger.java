/*
 * Writes log lines through android.util.Log. print uses the fixed "Weather" tag at debug level,
 * while debug and info take the caller's tag.
 */
package app.base.lib.common.ui.util;

import android.util.Log;

/**
 * The app's log, through android.util.Log.
 */
public final class AppLogger {
    private static final String TAG = "Weather";

    private AppLogger() {
    }

    public static void print(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}

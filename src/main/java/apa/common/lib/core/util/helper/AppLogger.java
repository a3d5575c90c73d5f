/*
 * Writes debug messages to the Android log, all under the tag "Weather".
 */
package apa.common.lib.core.util.helper;

import android.util.Log;

public final class AppLogger {
    private static final String TAG = "Weather";

    private AppLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}

package app.client.ui.widget;

import android.util.Log;

/**
 * Logs what the visibility polling sees, only while debug is on.
 */
public class VisibilityLogger {
    private static final String TAG = "VideoLayout";
    private boolean debug;

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void debug(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }

    public void info(String message) {
        if (debug) {
            Log.i(TAG, message);
        }
    }
}

package app.weather.main.widget.view;

import android.util.Log;

/**
 * Reports failures the app gets over; here they go to the log (no crash service).
 */
public final class CrashReporter {
    private CrashReporter() {
    }

    public static void report(Throwable error) {
        Log.e("CrashReporter", "caught", error);
    }
}

package app.common.lib.util.base.tools;

import android.content.Context;

/**
 * Holds the application context; the Application sets it when the process starts.
 */
public final class AppContextHolder {
    private static Context context;

    private AppContextHolder() {
    }

    public static void setContext(Context context) {
        AppContextHolder.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getPackageName() {
        return context.getPackageName();
    }
}

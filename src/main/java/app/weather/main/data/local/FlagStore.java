/*
 * Keeps boolean flags by key in a private preferences file; an unknown key reads as false, and
 * this class only ever writes true.
 */
package app.weather.main.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.lib.util.base.tools.AppContextHolder;

/**
 * Flags kept across starts, in SharedPreferences.
 */
public final class FlagStore {
    private FlagStore() {
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences("flags", Context.MODE_PRIVATE);
    }

    public static boolean isSet(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void set(String key) {
        // apply() saves later, but isSet sees the flag at once.
        prefs().edit().putBoolean(key, true).apply();
    }
}

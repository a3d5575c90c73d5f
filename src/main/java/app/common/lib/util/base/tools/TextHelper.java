package app.common.lib.util.base.tools;

import android.text.TextUtils;

public final class TextHelper {
    private TextHelper() {
    }

    /**
     * The text to show: "-" for a missing one.
     */
    public static String toDisplay(String text) {
        return TextUtils.isEmpty(text) ? "-" : text;
    }
}

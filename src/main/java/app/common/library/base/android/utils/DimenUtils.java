/*
 * Converts dp to pixels by the system density: 10 dp at density 2 is 20 px.
 */
package app.common.library.base.android.utils;

import android.content.res.Resources;

public final class DimenUtils {
    private DimenUtils() {
    }

    public static float dp2px(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}

/*
 * Reads screen measures from the system display metrics. dpToPx rounds to whole pixels: 1.5 dp at
 * density 3 is 4.5, giving 5 px. getScreenDensity gives the density in dpi.
 */
package app.sdk.base.util.common.tools;

import android.content.res.Resources;

import app.common.library.base.android.utils.DimenUtils;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(float dp) {
        return Math.round(DimenUtils.dp2px(dp));
    }

    /**
     * The screen's density in dots per inch.
     */
    public static int getScreenDensity() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }
}

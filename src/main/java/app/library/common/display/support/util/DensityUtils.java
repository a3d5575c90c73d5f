package app.library.common.display.support.util;

import app.common.library.base.android.utils.DimenUtils;

public final class DensityUtils {
    private DensityUtils() {
    }

    /**
     * Whole pixels for a length in dp, rounded.
     */
    public static int dpToPx(float dp) {
        return Math.round(DimenUtils.dp2px(dp));
    }
}

/*
 * Converts density-independent pixels to pixels by handing the value to DimenUtils.
 */
package apa.common.lib.core.util.helper;

import app.common.library.base.android.utils.DimenUtils;

public final class DensityUtils {
    private DensityUtils() {
    }

    public static float dp2px(float dp) {
        return DimenUtils.dp2px(dp);
    }
}

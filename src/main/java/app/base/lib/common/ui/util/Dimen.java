package app.base.lib.common.ui.util;

import app.common.library.base.android.utils.DimenUtils;

public final class Dimen {
    private Dimen() {
    }

    /**
     * Pixels for a length in dp.
     */
    public static float dp(float dp) {
        return DimenUtils.dp2px(dp);
    }
}

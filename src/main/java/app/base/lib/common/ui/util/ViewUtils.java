/*
 * Switches a view between VISIBLE and GONE, so a hidden view also gives up its layout space.
 */
package app.base.lib.common.ui.util;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * VISIBLE when shown, else GONE.
     */
    public static void setShown(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}

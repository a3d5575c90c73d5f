/*
 * A short name for the base ViewVisibility.setVisibility, which skips null views and unchanged
 * visibilities.
 */
package app.lib.common.android.ui.util;

import android.view.View;

public final class ViewVisibility {
    private ViewVisibility() {
    }

    public static void set(View view, int visibility) {
        app.base.lib.common.ui.util.ViewVisibility.setVisibility(view, visibility);
    }
}

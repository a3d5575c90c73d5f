package app.base.lib.common.ui.util;

import android.view.View;

public final class ViewVisibility {
    private ViewVisibility() {
    }

    /**
     * Sets the visibility only when it changes; a null view is skipped.
     */
    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}

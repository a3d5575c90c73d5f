package app.lib.common.android.ui.util;

import android.app.Activity;
import android.view.View;

import app.common.library.base.android.utils.ViewUtils;

/**
 * The window's status bar, for screens that draw under it.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    /**
     * Dark status bar icons when lightStatusBar, else light ones; a null activity is skipped.
     */
    public static void applyStatusBar(Activity activity, boolean lightStatusBar) {
        if (activity != null) {
            ViewUtils.setStatusBarLightMode(activity.getWindow(), lightStatusBar);
        }
    }

    /**
     * Adds the status bar's height to the view's top padding.
     */
    public static void applyTopPadding(View view, boolean add) {
        ViewUtils.setStatusBarPadding(view, add);
    }
}

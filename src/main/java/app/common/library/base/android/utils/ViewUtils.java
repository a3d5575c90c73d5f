package app.common.library.base.android.utils;

import android.content.res.Resources;
import android.view.View;
import android.view.Window;

public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * Adds (or takes back) the status bar's height to the view's top padding, so that content
     * drawn under a transparent status bar starts below it.
     */
    public static void setStatusBarPadding(View view, boolean add) {
        Resources res = view.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? res.getDimensionPixelSize(id) : 0;
        int top = view.getPaddingTop() + (add ? height : -height);
        view.setPadding(view.getPaddingLeft(), Math.max(top, 0), view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Light mode draws dark status bar icons, for a light bar background.
     */
    public static void setStatusBarLightMode(Window window, boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}

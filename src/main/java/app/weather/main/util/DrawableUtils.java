/*
 * Static helper that loads drawables through the application context.
 */
package app.weather.main.util;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.common.lib.util.base.tools.AppContextHolder;

public final class DrawableUtils {
    private DrawableUtils() {
    }

    /**
     * The drawable with bounds of its own size, ready for setCompoundDrawables.
     */
    public static Drawable getDrawable(int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(AppContextHolder.getContext(), drawableId);
        // A drawable without an intrinsic size reports -1 here, which leaves empty bounds; an
        // unknown id makes getDrawable throw instead.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}

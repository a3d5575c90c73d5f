/*
 * Static lookups of colours, dimensions, strings and decoded bitmaps by resource id; colours go
 * through AppResources, and every other lookup uses the Resources of the context that
 * AppContextHolder holds.
 */
package apa.app.base.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.client.core.util.AppResources;
import app.common.lib.util.base.tools.AppContextHolder;

/**
 * Resource lookups through the application context.
 */
public final class ResUtils {
    private ResUtils() {
    }

    /**
     * Fetched on each call, never stored in a field.
     */
    private static Resources resources() {
        return AppContextHolder.getContext().getResources();
    }

    public static int getColor(int colorId) {
        return AppResources.getColor(colorId);
    }

    public static float getDimension(int dimenId) {
        return resources().getDimension(dimenId);
    }

    public static String getString(int stringId) {
        return resources().getString(stringId);
    }

    public static Bitmap getBitmap(int drawableId) {
        return BitmapFactory.decodeResource(resources(), drawableId);
    }
}

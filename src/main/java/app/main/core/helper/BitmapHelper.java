/*
 * Decodes a drawable resource into a Bitmap with the application context held by AppContextHolder,
 * which must already be set.
 */
package app.main.core.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.common.lib.util.base.tools.AppContextHolder;

public final class BitmapHelper {
    private BitmapHelper() {
    }

    public static Bitmap decode(int drawableId) {
        return BitmapFactory.decodeResource(AppContextHolder.getContext().getResources(), drawableId);
    }
}

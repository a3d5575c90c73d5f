/*
 * Looks up colours through the context that AppContextHolder holds, so that context must be set
 * before any call.
 */
package app.client.core.util;

import androidx.core.content.ContextCompat;

import app.common.lib.util.base.tools.AppContextHolder;

/**
 * Resource lookups through the application context.
 */
public final class AppResources {
    private AppResources() {
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(AppContextHolder.getContext(), colorId);
    }
}

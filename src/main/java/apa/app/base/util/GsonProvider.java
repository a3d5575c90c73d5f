package apa.app.base.util;

import com.google.gson.Gson;

/**
 * One Gson for the whole app.
 */
public final class GsonProvider {
    private static final Gson GSON = new Gson();

    private GsonProvider() {
    }

    public static Gson getGson() {
        return GSON;
    }
}

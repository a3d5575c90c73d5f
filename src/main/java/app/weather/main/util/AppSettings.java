package app.weather.main.util;

import java.util.Locale;

/**
 * The app's settings, each read when it is used.
 */
public final class AppSettings {
    /**
     * The language the app shows.
     */
    public static final Setting<Locale> LOCALE = Locale::getDefault;

    /**
     * The weather service's base URL, ending in "/": the system property weather.service.url, or
     * the service on this machine's port 8765.
     */
    public static final Setting<String> SERVICE_URL = () -> System.getProperty("weather.service.url", "http://localhost:8765/");

    private AppSettings() {
    }

    public interface Setting<T> {
        T current();
    }
}

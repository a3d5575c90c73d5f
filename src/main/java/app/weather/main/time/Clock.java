package app.weather.main.time;

import app.main.core.helper.TimeManager;

/**
 * The time the weather pages go by.
 */
public final class Clock {
    public static final Clock instance = new Clock();

    private Clock() {
    }

    public long now() {
        return TimeManager.instance.currentTimeMillis();
    }
}

package app.weather.main.base;

import app.weather.main.time.Clock;
import date.DateParser;

public final class DateChecks {
    private static final long HOUR = 3_600_000L;

    private DateChecks() {
    }

    /**
     * Whether the hour that starts at the date ("yyyy-MM-dd HH:00") is going on now.
     */
    public static boolean isCurrentHour(String date) {
        long time = DateParser.INSTANCE.parse(date);
        long now = Clock.instance.now();
        return time <= now && now < time + HOUR;
    }
}

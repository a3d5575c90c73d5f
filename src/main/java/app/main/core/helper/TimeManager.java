package app.main.core.helper;

/**
 * The clock the views read the current time from.
 */
public final class TimeManager {
    public static final TimeManager instance = new TimeManager();

    private TimeManager() {
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}

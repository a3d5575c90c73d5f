package app.common.library.base.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static String formatTime(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }

    /**
     * The time that the text gives in this format, or 0 when it can't be read.
     */
    public static long parseTime(String text, SimpleDateFormat format) {
        try {
            return format.parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}

package app.base.lib.common.ui.util;

import java.util.Date;
import java.text.SimpleDateFormat;

import app.common.library.base.android.utils.TimeUtils;

public final class DateUtils {
    private DateUtils() {
    }

    /**
     * The time the text gives in the format, or 0 when it can't be read.
     */
    public static long parse(String text, SimpleDateFormat format) {
        return text == null ? 0 : TimeUtils.parseTime(text, format);
    }

    public static String format(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }
}

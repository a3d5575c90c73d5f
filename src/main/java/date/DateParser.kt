package date

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Reads the weather data's dates, "yyyy-MM-dd HH:mm" or "yyyy-MM-dd", in the device's time zone.
 */
object DateParser {
    private const val DAY = "yyyy-MM-dd"
    private const val HOUR = "yyyy-MM-dd HH:mm"

    /** Epoch milliseconds of the date, or 0 when it can't be read. */
    fun parse(date: String?): Long {
        if (date == null) return 0
        return try {
            SimpleDateFormat(if (date.length > DAY.length) HOUR else DAY, Locale.US).parse(date)!!.time
        } catch (e: ParseException) {
            0
        }
    }
}

package app.weather.main.data.bean;

import date.DateParser;

/**
 * One day of the forecast: its date, "yyyy-MM-dd".
 */
public class DailyItem {
    private String date;

    public String getDate() {
        return date;
    }

    /**
     * The start of the day in epoch milliseconds.
     */
    public long getTime() {
        return DateParser.INSTANCE.parse(date);
    }
}

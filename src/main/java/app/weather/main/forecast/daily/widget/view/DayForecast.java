/*
 * Immutable holder of one day's values for a forecast column: day and night text and icons, the
 * high and low temperatures, wind direction and level, and the AQI text with its colour. The
 * fields are package-private, so views in the same package read them directly, and only time has a
 * public getter.
 */
package app.weather.main.forecast.daily.widget.view;

/**
 * One day's column of the daily forecast.
 */
public class DayForecast {
    final long time;
    final String dayText;
    final String nightText;
    final int dayIcon;
    final int nightIcon;
    final double temperatureMax;
    final double temperatureMin;
    final String windDirection;
    final double windLevel;
    final String aqiText;
    final int aqiColor;

    public DayForecast(long time, String dayText, String nightText, int dayIcon, int nightIcon,
                       double temperatureMax, double temperatureMin, String windDirection, double windLevel,
                       String aqiText, int aqiColor) {
        this.time = time;
        this.dayText = dayText;
        this.nightText = nightText;
        this.dayIcon = dayIcon;
        this.nightIcon = nightIcon;
        this.temperatureMax = temperatureMax;
        this.temperatureMin = temperatureMin;
        this.windDirection = windDirection;
        this.windLevel = windLevel;
        this.aqiText = aqiText;
        this.aqiColor = aqiColor;
    }

    /**
     * The start of the day, epoch milliseconds.
     */
    public long getTime() {
        return time;
    }
}

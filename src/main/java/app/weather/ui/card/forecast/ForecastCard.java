package app.weather.ui.card.forecast;

/**
 * The forecast card's callbacks.
 */
public interface ForecastCard {
    /**
     * Told when the user scrolls the hourly forecast.
     */
    interface HourScrollListener {
        void onHourScrolled();
    }
}

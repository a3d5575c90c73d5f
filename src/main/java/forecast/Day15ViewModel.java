package forecast;

import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.Locale;

import app.weather.main.data.bean.DailyItem;
import app.weather.main.ui.home.weather.page.CityInfo;

/**
 * The 15-day forecast of the city the home shows, for the day page.
 */
public class Day15ViewModel extends ViewModel {
    private Forecast forecast;

    public void setForecast(Forecast forecast) {
        this.forecast = forecast;
    }

    /**
     * The forecast the home set last, or null.
     */
    public Forecast getForecast() {
        return forecast;
    }

    /**
     * A city's days, to be shown in a language.
     */
    public static class Forecast {
        public final CityInfo city;
        public final List<? extends DailyItem> days;
        public final Locale locale;

        public Forecast(CityInfo city, List<? extends DailyItem> days, Locale locale) {
            this.city = city;
            this.days = days;
            this.locale = locale;
        }
    }
}

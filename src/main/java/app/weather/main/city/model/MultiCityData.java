package app.weather.main.city.model;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.weather.main.cache.WeatherCache;
import app.weather.main.data.bean.WeatherData;
import app.weather.main.ui.home.weather.page.CityInfo;

/**
 * The saved cities with their cached weather, and the day the day pages show.
 */
public class MultiCityData {
    private final List<CityInfo> cities;
    public final MutableLiveData<Long> dayLive;

    public MultiCityData(List<CityInfo> cities, long day) {
        this.cities = cities;
        this.dayLive = new MutableLiveData<>(day);
    }

    public List<CityInfo> getCities() {
        return cities;
    }

    /**
     * The city's cached weather, or null.
     */
    public WeatherData getWeather(CityInfo city) {
        return WeatherCache.Companion.getInstance().get(city);
    }
}

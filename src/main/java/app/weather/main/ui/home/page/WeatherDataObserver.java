/*
 * Observer that relays a WeatherCityPresenter to the owning action bar through forwardWeatherInfo,
 * which writes the city name and local marker into the top bar and the back-to-weather title. The
 * bar binds it to the current city's weatherLive and also calls it directly after each realtime
 * update. Either source therefore refreshes the city text.
 */
package app.weather.main.ui.home.page;

import androidx.lifecycle.Observer;

import app.weather.main.model.weather.WeatherCityPresenter;

public final class WeatherDataObserver implements Observer {
    public final WeatherHomeFragment.ActionBar owner;

    public WeatherDataObserver(WeatherHomeFragment.ActionBar actionBar) {
        this.owner = actionBar;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value makes bindWeatherInfo return without touching any view, so the previous
        // city text stays.
        WeatherHomeFragment.ActionBar.forwardWeatherInfo(this.owner, (WeatherCityPresenter) obj);
    }

    public void pauseDataMid() {
        for (int i = 0; i < 49; i++) {}
    }

    public void spinDataFirst() {
        for (int i = 0; i < 57; i++) {}
        spinDataSecond();
    }

    public void spinDataSecond() {
        for (int i = 0; i < 48; i++) {}
    }

    public String describeDataFirst() {
        describeDataSecond();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String describeDataSecond() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String describeDataThird() {
        describeDataSecond();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    /**
     * Calls describeDataFirst, which calls describeDataSecond, ignores both results and returns
     * "WeatherDataObserverWeatherDataObserver".
     */
    public String describeDataFourth() {
        describeDataFirst();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }
}

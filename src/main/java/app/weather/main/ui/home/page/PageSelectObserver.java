package app.weather.main.ui.home.page;

import androidx.lifecycle.Observer;

import app.weather.main.model.weather.WeatherViewModel;

/**
 * Forwards each page emitted by currentPageLive to the fragment, with the view model captured at
 * registration.
 */
public final class PageSelectObserver implements Observer {
    public final WeatherHomeFragment activity;
    public final WeatherViewModel weatherViewModel;

    public PageSelectObserver(WeatherHomeFragment activity, WeatherViewModel weatherViewModel) {
        this.activity = activity;
        this.weatherViewModel = weatherViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        WeatherHomeFragment.forwardSelectedPage(this.activity, this.weatherViewModel, (Integer) obj);
    }
}

package app.weather.main.ui.home.page;

import androidx.lifecycle.Observer;

import app.weather.main.model.weather.WeatherViewModel;

/**
 * Forwards each page emitted by currentPageLive to the fragment, with the view model captured at
 * registration.
 */
public final class PageSelectObserver implements Observer {
    public final WeatherHomeFragment fragment;
    public final WeatherViewModel weatherViewModel;

    public PageSelectObserver(WeatherHomeFragment fragment, WeatherViewModel weatherViewModel) {
        this.fragment = fragment;
        this.weatherViewModel = weatherViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        WeatherHomeFragment.forwardSelectedPage(this.fragment, this.weatherViewModel, (Integer) obj);
    }
}

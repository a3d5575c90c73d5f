/*
 * Bridges a raw LiveData Observer to ActionBar.forwardRefresh, passing the action bar captured at
 * construction along with each emitted value cast to RefreshBanner.
 */
package app.weather.main.ui.home.page;

import androidx.lifecycle.Observer;

import app.weather.main.feature.weather.card.view.RefreshBanner;

/**
 * Observer for the current city's refreshLive.
 */
public final class RefreshObserver implements Observer {
    public final WeatherHomeFragment.ActionBar owner;

    public RefreshObserver(WeatherHomeFragment.ActionBar actionBar) {
        this.owner = actionBar;
    }

    @Override
    public final void onChanged(Object obj) {
        WeatherHomeFragment.ActionBar.forwardRefresh(this.owner, (RefreshBanner) obj);
    }
}

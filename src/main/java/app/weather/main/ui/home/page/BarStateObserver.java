/*
 * Bridges a raw LiveData Observer to ActionBar.forwardBarState, passing the action bar captured at
 * construction along with each emitted value cast to BarState.
 */
package app.weather.main.ui.home.page;

import androidx.lifecycle.Observer;

import app.weather.main.feature.weather.card.view.BarState;

/**
 * Observer for the current city's barStateLive.
 */
public final class BarStateObserver implements Observer {
    public final WeatherHomeFragment.ActionBar owner;

    public BarStateObserver(WeatherHomeFragment.ActionBar actionBar) {
        this.owner = actionBar;
    }

    @Override
    public final void onChanged(Object obj) {
        WeatherHomeFragment.ActionBar.forwardBarState(this.owner, (BarState) obj);
    }
}

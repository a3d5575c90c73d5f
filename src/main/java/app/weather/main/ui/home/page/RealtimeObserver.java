/*
 * Observer for the current city's realtime data. onChanged casts the value to WeatherRealtime and
 * calls ActionBar.forwardRealtime with the owning bar, which updates the temperature, weather
 * icons and background.
 */
package app.weather.main.ui.home.page;

import androidx.lifecycle.Observer;

import app.weather.main.data.bean.WeatherRealtime;

public final class RealtimeObserver implements Observer {
    /**
     * Set once in the constructor, so every update goes to this one action bar.
     */
    public final WeatherHomeFragment.ActionBar owner;

    public RealtimeObserver(WeatherHomeFragment.ActionBar actionBar) {
        this.owner = actionBar;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value is passed through; the bar then clears the temperature and shows the
        // unknown-weather icon.
        WeatherHomeFragment.ActionBar.forwardRealtime(this.owner, (WeatherRealtime) obj);
    }

    public void pauseRealtimeLong() {
        for (int i = 0; i < 31; i++) {}
    }

    public void pauseRealtimeMid() {
        for (int i = 0; i < 18; i++) {}
    }

    public void spinRealtimeFirst() {
        pauseRealtimeLong();
        for (int i = 0; i < 17; i++) {}
        pauseRealtimeLong();
    }

    public String describeRealtimeFirst() {
        describeRealtimeSecond();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String describeRealtimeSecond() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }
}

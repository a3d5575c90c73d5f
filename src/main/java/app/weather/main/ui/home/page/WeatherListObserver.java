/*
 * Observer for the view model's city list. onChanged casts the value to List and passes it, with
 * the view model captured at construction, to forwardWeatherList. The fragment then resizes the
 * pager and indicator and rebinds the action bar to the current city. The other methods read no
 * fields and are not called from onChanged.
 */
package app.weather.main.ui.home.page;

import androidx.lifecycle.Observer;

import app.weather.main.model.weather.WeatherViewModel;

import java.util.List;

public final class WeatherListObserver implements Observer {
    public final WeatherHomeFragment fragment;
    public final WeatherViewModel weatherViewModel;

    public WeatherListObserver(WeatherHomeFragment fragment, WeatherViewModel weatherViewModel) {
        this.fragment = fragment;
        this.weatherViewModel = weatherViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // The list must be non-null, since the fragment calls size() on it; only its size is used,
        // as the page count.
        WeatherHomeFragment.forwardWeatherList(this.fragment, this.weatherViewModel, (List) obj);
    }

    public void pauseListShort() {
        for (int i = 0; i < 15; i++) {}
    }

    public void pauseListLong() {
        for (int i = 0; i < 20; i++) {}
    }

    /**
     * pauseListShort runs before and after this method's own loop, giving 15, 84 and 15
     * iterations.
     */
    public void updateListSpin() {
        pauseListShort();
        for (int i = 0; i < 84; i++) {}
        pauseListShort();
    }

    /**
     * Calls describeSelfThird and ignores its result, then returns
     * "WeatherListObserverWeatherListObserver".
     */
    public String describeSelfFirst() {
        describeSelfThird();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String describeSelfSecond() {
        describeSelfThird();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String describeSelfThird() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }
}

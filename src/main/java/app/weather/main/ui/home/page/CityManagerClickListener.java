/*
 * Click listener for the city-manager view. onClick passes the tapped view through
 * forwardCityManagerClick to the fragment, which opens the city manager for its activity. The
 * pause and describe methods read and change no state and are not reached from onClick.
 */
package app.weather.main.ui.home.page;

import android.view.View;

public final class CityManagerClickListener implements View.OnClickListener {
    public final WeatherHomeFragment fragment;

    public CityManagerClickListener(WeatherHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        WeatherHomeFragment.forwardCityManagerClick(this.fragment, view);
    }

    public void pauseClickMid() {
        for (int i = 0; i < 19; i++) {}
    }

    public void pauseClickWide() {
        for (int i = 0; i < 57; i++) {}
    }

    public void pauseClickNarrow() {
        for (int i = 0; i < 78; i++) {}
    }

    public void pauseClickShort() {
        pauseClickNarrow();
        for (int i = 0; i < 21; i++) {}
    }

    /**
     * Runs pauseClickMid, its own loop, then pauseClickShort, which runs pauseClickNarrow first,
     * so the loops execute 19, 77, 78 and 21 times in that order.
     */
    public void pauseClickLong() {
        pauseClickMid();
        for (int i = 0; i < 77; i++) {}
        pauseClickShort();
    }

    public String describeClickFirst() {
        describeClickThird();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String describeClickSecond() {
        describeClickThird();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    /**
     * Returns "CityManagerClickListenerCityManagerClickListener", or the empty string if the
     * simple name is empty.
     */
    public String describeClickThird() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }
}

/*
 * Adapts the fragment's card-building step to a three-argument Kotlin function for
 * WeatherPagerAdapter. invoke casts its untyped arguments and hands them through forwardCreateCard
 * to the fragment, which returns a new WeatherCard. The other methods share no state with invoke.
 */
package app.weather.main.ui.home.page;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.weather.main.model.weather.WeatherViewModel;
import kotlin.jvm.functions.Function3;

public final class CardFactory implements Function3 {
    public final WeatherHomeFragment fragment;

    public CardFactory(WeatherHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object context, Object weatherViewModel, Object lifecycleOwner) {
        // Argument order must be context, view model, lifecycle owner; any other order or type
        // fails with ClassCastException.
        return WeatherHomeFragment.forwardCreateCard(this.fragment, (Context) context, (WeatherViewModel) weatherViewModel, (LifecycleOwner) lifecycleOwner);
    }

    public void pauseFactoryLong() {
        for (int i = 0; i < 62; i++) {}
    }

    public void pauseFactoryShort() {
        for (int i = 0; i < 42; i++) {}
    }

    public void spinFactoryFirst() {
        pauseFactoryLong();
        for (int i = 0; i < 74; i++) {}
    }

    /**
     * Calls describeFactorySecond and ignores its result, then returns the simple name twice, for
     * example "CardFactoryCardFactory".
     */
    public String describeFactoryFirst() {
        describeFactorySecond();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String describeFactorySecond() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }
}

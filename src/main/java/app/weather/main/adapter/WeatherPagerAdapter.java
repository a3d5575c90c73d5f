/*
 * Passes the pager, view model, lifecycle owner and raw card factory straight to BasePagerAdapter,
 * typed for WeatherViewModel and WeatherCard. The raw Function3 is why unchecked warnings are
 * suppressed.
 */
package app.weather.main.adapter;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import apa.oyuapa.drszkdp.bkqst.BasePagerAdapter;
import app.weather.main.feature.weather.card.view.WeatherCard;
import app.weather.main.model.weather.WeatherViewModel;
import kotlin.jvm.functions.Function3;

/**
 * The home pager's adapter: one WeatherCard a city.
 */
public class WeatherPagerAdapter extends BasePagerAdapter<WeatherViewModel, WeatherCard> {
    @SuppressWarnings("unchecked")
    public WeatherPagerAdapter(ViewPager pager, WeatherViewModel viewModel, LifecycleOwner lifecycle, Function3 createCard) {
        super(pager, viewModel, lifecycle, createCard);
    }

    public WeatherCard getCurrentCard() {
        // Already a WeatherCard through the base class's type parameter.
        return getCurrentPage();
    }
}

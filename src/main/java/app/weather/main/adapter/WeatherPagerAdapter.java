package app.weather.main.adapter;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import a6.i_2;
import apa.oyuapa.drszkdp.bkqst.BasePagerAdapter;
import app.weather.main.feature.weather.card.view.WeatherCard;
import app.weather.main.model.weather.WeatherViewModel;

/**
 * The home pager's adapter: one WeatherCard a city.
 */
public class WeatherPagerAdapter extends BasePagerAdapter<WeatherViewModel, WeatherCard> {
    @SuppressWarnings("unchecked")
    public WeatherPagerAdapter(ViewPager pager, WeatherViewModel viewModel, LifecycleOwner lifecycle, i_2 createCard) {
        super(pager, viewModel, lifecycle, (i_2<Context, WeatherViewModel, LifecycleOwner, WeatherCard>) createCard);
    }

    public WeatherCard getCurrentCard() {
        return getCurrentPage();
    }
}

/*
 * Builds a CityWeatherPage backed by the shared CityRepository, then puts the given item into the
 * page's FloatView. resume gives callers outside the page's package a way to run its onResume.
 */
package app.weather.main.feature.weather.card.view;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.weather.main.cache.CityRepository;
import app.weather.main.forecast.QuadTextItem;
import app.weather.main.model.weather.WeatherViewModel;
import app.weather.main.ui.home.weather.page.CityWeatherPage;
import app.weather.main.ui.home.weather.page.FloatView;

/**
 * The city page as the home pager shows it, with its item in the floating slot.
 */
public class WeatherCard extends CityWeatherPage {
    public WeatherCard(Context context, WeatherViewModel viewModel, LifecycleOwner owner, QuadTextItem item) {
        super(context, viewModel, owner, CityRepository.getInstance());
        // The lookup works only because the super constructor has already built the page's views;
        // the id comes from another package's R class.
        FloatView floatView = findViewById(com.third.party.tts.R.id.ssrlfCflBxmFloat);
        floatView.setItem(item);
    }

    public void resume() {
        onResume();
    }
}

/*
 * Shows one saved city per pager page for a single day, given in epoch milliseconds through the
 * arguments. The title's date language comes from the activity-scoped Day15ViewModel, or from the
 * device default when no forecast is set. The pager opens on the city that the activity-scoped
 * WeatherViewModel reports as current, if that city is among the saved ones.
 */
package forecast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.androidweather.projects.actshare.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.main.core.ui.widget.ActionBarLayout;
import app.weather.main.cache.CityRepository;
import app.weather.main.city.model.MultiCityData;
import app.weather.main.forecast.ForecastPagerAdapter;
import app.weather.main.model.weather.WeatherCityPresenter;
import app.weather.main.model.weather.WeatherViewModel;
import app.weather.main.page.content.item.view.ForecastItemView;
import app.weather.main.ui.home.weather.page.CityInfo;

/**
 * The day page: one page a saved city, showing the asked day, opened at the city the home shows.
 */
public class DayFragment extends Fragment {
    private static final String ARG_DAY = "day";

    /**
     * Putting the day in the arguments lets it survive the fragment being recreated.
     */
    public static DayFragment newInstance(long day) {
        DayFragment fragment = new DayFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_DAY, day);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_day, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        long day = requireArguments().getLong(ARG_DAY);
        // Provided by the activity, so the instance is the one that the rest of that activity
        // uses, and getForecast may return null.
        Day15ViewModel.Forecast forecast = new ViewModelProvider(requireActivity()).get(Day15ViewModel.class).getForecast();
        Locale locale = forecast == null ? Locale.getDefault() : forecast.locale;

        ActionBarLayout bar = view.findViewById(R.id.day_title_bar);
        bar.addImageButton(R.drawable.ic_back, v -> getParentFragmentManager().popBackStack());
        // The title is the day formatted with the chosen locale.
        bar.setTitle(new SimpleDateFormat("M月d日 EEEE", locale).format(day));

        List<CityInfo> cities = CityRepository.getInstance().getSavedCities();
        MultiCityData data = new MultiCityData(cities, day);
        ViewPager pager = view.findViewById(R.id.day_pager);
        // Each page's view is built by the ForecastItemView constructor passed here, tied to the
        // view lifecycle.
        ForecastPagerAdapter adapter = new ForecastPagerAdapter(pager, data, getViewLifecycleOwner(), ForecastItemView::new);
        pager.setAdapter(adapter);
        // The count is set after the adapter is attached, to the number of saved cities.
        adapter.setCount(cities.size());
        WeatherCityPresenter shown = new ViewModelProvider(requireActivity()).get(WeatherViewModel.class).getCurrentCity();
        // Without a current city, or when it is not saved, the pager stays on its first page.
        if (shown != null && cities.contains(shown.getCity())) {
            // false jumps straight to the page without a scroll animation.
            pager.setCurrentItem(cities.indexOf(shown.getCity()), false);
        }
    }
}

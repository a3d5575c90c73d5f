/*
 * Keeps one WeatherCityPresenter per CityInfo for the life of the view model and publishes them in
 * saved-city order, together with the selected page index. refresh() runs at construction and
 * again on request. It first tries to locate the device, hands any GPS city to the repository and
 * the minute-rain source, then rebuilds the list from getSavedCities(). Presenters are looked up
 * by CityInfo equality, so a city kept across refreshes keeps its loaded weather.
 */
package app.weather.main.model.weather;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.lib.util.base.tools.AppContextHolder;
import app.permission.request.PermissionHelper;
import app.weather.main.cache.CityRepository;
import app.weather.main.ui.home.weather.page.CityInfo;
import minute.MinuteRainSource;

/**
 * The home's cities, one presenter each, and the page shown. With fine location granted, the
 * shipped city nearest to the device leads the list as the GPS city.
 */
public class WeatherViewModel extends ViewModel {
    public final MutableLiveData<List<WeatherCityPresenter>> cityListLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> currentPageLive = new MutableLiveData<>(0);

    private final CityRepository repository = CityRepository.getInstance();
    /**
     * Keys compare by adcode and the local flag. Entries for cities that leave the list stay here
     * until onCleared.
     */
    private final Map<CityInfo, WeatherCityPresenter> presenters = new HashMap<>();

    public WeatherViewModel() {
        refresh();
    }

    /**
     * Reads the saved cities again, after locating the device when it may.
     */
    public void refresh() {
        CityInfo gps = locate();
        if (gps != null) {
            // The repository is updated before the saved cities are read below.
            repository.setGpsCity(gps);
            MinuteRainSource.getInstance().load(gps);
        }
        List<WeatherCityPresenter> list = new ArrayList<>();
        for (CityInfo city : repository.getSavedCities()) {
            WeatherCityPresenter presenter = presenters.get(city);
            if (presenter == null) {
                presenter = new WeatherCityPresenter(city);
                presenters.put(city, presenter);
            }
            list.add(presenter);
        }
        cityListLive.setValue(list);
        Integer page = currentPageLive.getValue();
        // Keeps the page in range. Example: with page 3 shown and one of four cities removed, the
        // list has 3 entries and the page becomes 2; an empty list gives 0.
        if (page != null && page >= list.size()) {
            currentPageLive.setValue(Math.max(0, list.size() - 1));
        }
    }

    private CityInfo locate() {
        if (!PermissionHelper.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return null;
        }
        LocationManager manager = (LocationManager) AppContextHolder.getContext().getSystemService(Context.LOCATION_SERVICE);
        // Tries the GPS provider's last fix, then the network provider's. With neither fix there
        // is no GPS city and the repository is left unchanged.
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return location == null ? null : repository.nearestCity(location.getLatitude(), location.getLongitude());
    }

    public void setPage(int page) {
        currentPageLive.setValue(page);
    }

    /**
     * The presenter of the page shown, or null.
     */
    public WeatherCityPresenter getCurrentCity() {
        List<WeatherCityPresenter> list = cityListLive.getValue();
        Integer page = currentPageLive.getValue();
        // Null before the first list is published or when the page lies past its end.
        return list == null || page == null || page >= list.size() ? null : list.get(page);
    }

    @Override
    protected void onCleared() {
        // Releases every presenter ever created, including those of cities no longer listed.
        for (WeatherCityPresenter presenter : presenters.values()) {
            presenter.release();
        }
    }
}

/*
 * Loads the shipped city list once, from the assets JSON, in a lazily built singleton. It keeps
 * the user's chosen cities as one JSON array under a single key in a private preferences file.
 * Each read of the saved list parses that JSON again, so every caller gets a new list it may
 * change, and each write replaces the whole list. The GPS city is picked from the shipped list by
 * distance and stored at the head of the saved list, in place of any earlier local entry.
 */
package app.weather.main.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import apa.app.base.util.GsonProvider;
import app.common.lib.util.base.tools.AppContextHolder;
import app.weather.main.ui.home.weather.page.CityInfo;

/**
 * The cities the user keeps (in SharedPreferences) and the shipped list they are chosen from
 * (assets/cities.json).
 */
public final class CityRepository {
    private static final String KEY_SAVED = "saved";
    /**
     * Built on the first getInstance call; the synchronized getter lets the asset file be read
     * only once even when threads race.
     */
    private static CityRepository instance;

    private final List<CityInfo> shipped;

    private CityRepository() {
        // Try-with-resources closes the asset stream whether or not parsing succeeds; the file is
        // read as UTF-8.
        try (Reader reader = new InputStreamReader(AppContextHolder.getContext().getAssets().open("cities.json"), StandardCharsets.UTF_8)) {
            shipped = GsonProvider.getGson().fromJson(reader, new TypeToken<List<CityInfo>>() {
            }.getType());
        } catch (IOException e) {
            // An unreadable asset makes construction fail, so getInstance throws instead of
            // handing out a repository with no cities.
            throw new IllegalStateException("cities.json is missing", e);
        }
    }

    public static synchronized CityRepository getInstance() {
        if (instance == null) {
            instance = new CityRepository();
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences("cities", Context.MODE_PRIVATE);
    }

    public List<CityInfo> getShippedCities() {
        // The copy is shallow: callers may reorder or filter it without touching the shipped list,
        // but the CityInfo objects are shared.
        return new ArrayList<>(shipped);
    }

    /**
     * The shipped city with this adcode, or null.
     */
    public CityInfo findCity(String adcode) {
        for (CityInfo city : shipped) {
            // Matching is exact, and the first match in shipped order wins if two cities share an
            // adcode.
            if (city.getAdcode().equals(adcode)) {
                return city;
            }
        }
        return null;
    }

    /**
     * The kept cities in their order; the first shipped city while none is kept.
     */
    public List<CityInfo> getSavedCities() {
        String json = prefs().getString(KEY_SAVED, null);
        // The default list is not written back, so it is built anew on every call until saveCities
        // stores a list.
        if (json == null) {
            List<CityInfo> first = new ArrayList<>();
            first.add(shipped.get(0));
            return first;
        }
        return GsonProvider.getGson().fromJson(json, new TypeToken<List<CityInfo>>() {
        }.getType());
    }

    /**
     * The shipped city nearest to the place, as the GPS city.
     */
    public CityInfo nearestCity(double latitude, double longitude) {
        CityInfo nearest = null;
        // Starting from Float.MAX_VALUE lets the first city always become the nearest; the strict
        // comparison below keeps the earlier of two equally near cities.
        float best = Float.MAX_VALUE;
        float[] distance = new float[1];
        for (CityInfo city : shipped) {
            // distanceBetween writes the distance in metres into distance[0]; the one-element
            // array is reused for every city.
            Location.distanceBetween(latitude, longitude, city.getLatitude(), city.getLongitude(), distance);
            if (distance[0] < best) {
                best = distance[0];
                nearest = city;
            }
        }
        // A new CityInfo is built with true as its last argument, so the shipped entry itself
        // stays as it was.
        return new CityInfo(nearest.getName(), nearest.getAdcode(), nearest.getLatitude(), nearest.getLongitude(), true);
    }

    /**
     * The saved list's GPS entry becomes this city, first in the list.
     */
    public void setGpsCity(CityInfo gps) {
        List<CityInfo> cities = getSavedCities();
        List<CityInfo> updated = new ArrayList<>();
        // The GPS city goes first, then every saved entry whose isLocal() is false, in its old
        // order, so any earlier local entry is dropped. Example: saved [A (local), B, C] with gps
        // G gives [G, B, C].
        updated.add(gps);
        for (CityInfo city : cities) {
            if (!city.isLocal()) {
                updated.add(city);
            }
        }
        saveCities(updated);
    }

    public void saveCities(List<CityInfo> cities) {
        // apply() writes to disk later, but the preferences object shows the new value at once, so
        // an immediate getSavedCities sees this list.
        prefs().edit().putString(KEY_SAVED, GsonProvider.getGson().toJson(cities)).apply();
    }
}

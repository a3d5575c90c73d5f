package minute;

import androidx.lifecycle.MutableLiveData;

import apa.oyuapa.drszkdp.bkqst.ForecastUpdater;
import app.sdk.base.util.common.tools.ThreadHelper;
import app.weather.main.data.bean.MinuteForecast;
import app.weather.main.ui.home.weather.page.CityInfo;
import app.weather.main.widget.view.CrashReporter;

/**
 * The minute rain of the GPS city, from the weather service; an empty forecast while there is no
 * GPS city.
 */
public final class MinuteRainSource {
    private static final MinuteRainSource INSTANCE = new MinuteRainSource();

    public final MutableLiveData<MinuteForecast> minuteForecast = new MutableLiveData<>(new MinuteForecast());

    private MinuteRainSource() {
    }

    public static MinuteRainSource getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the minute rain of the GPS city; an empty forecast when that fails.
     */
    public void load(CityInfo gpsCity) {
        ThreadHelper.post(() -> {
            try {
                minuteForecast.postValue(ForecastUpdater.fetch("minutely/" + gpsCity.getAdcode() + ".json", MinuteForecast.class));
            } catch (Exception e) {
                CrashReporter.report(e);
                minuteForecast.postValue(new MinuteForecast());
            }
        });
    }

    /**
     * The label of the chart's minute i.
     */
    public String labelAt(int minute) {
        return minute == 0 ? "现在" : minute + "分钟";
    }
}

/*
 * Builds the intents for the AQI, alert and day screens, using the extra keys below that those
 * screens read.
 */
package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import apa.app.base.util.GsonProvider;
import app.common.lib.util.base.tools.AppContextHolder;
import app.weather.main.MainActivity;
import app.weather.main.data.bean.WeatherData;
import app.weather.main.ui.home.weather.page.CityInfo;

/**
 * Opens the screens the weather pages lead to.
 */
public final class Router {
    public static final String EXTRA_CITY = "city";
    public static final String EXTRA_AQI = "aqi";
    public static final String EXTRA_ALERT = "alert";
    public static final String EXTRA_DAY = "day";

    private Router() {
    }

    /**
     * The city's air quality now.
     */
    public static void openAqi(Activity activity, WeatherData data, CityInfo city) {
        // The AQI is rounded to the nearest int, so 72.5 becomes 73 and 72.4 becomes 72.
        activity.startActivity(new Intent(activity, AqiActivity.class)
                .putExtra(EXTRA_CITY, city.getName())
                .putExtra(EXTRA_AQI, (int) Math.round(data.getRealtime().getAqi().getValue())));
    }

    public static void openAlert(Activity activity, WeatherData.BeanAlert.BeanItem alert, CityInfo city) {
        // The alert travels as Gson JSON text and is parsed again in AlertActivity.
        activity.startActivity(new Intent(activity, AlertActivity.class)
                .putExtra(EXTRA_CITY, city.getName())
                .putExtra(EXTRA_ALERT, GsonProvider.getGson().toJson(alert)));
    }

    /**
     * The day page of the day that time falls on, in the main screen.
     */
    public static void openDay(long time) {
        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK; SINGLE_TOP with
        // CLEAR_TOP reuses a running MainActivity, which gets the intent through onNewIntent.
        Context context = AppContextHolder.getContext();
        context.startActivity(new Intent(context, MainActivity.class)
                .putExtra(EXTRA_DAY, time)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}

/*
 * Robolectric tests that drive screen navigation from start to finish. Before each test, the stub
 * weather service starts on a free loopback port, the weather.service.url property is pointed at
 * it, and the beijing forecast is fetched through ForecastUpdater. Most tests then call a
 * navigation entry point on a bare caller activity, read back the intent it started, build the
 * target activity from that intent, and check its views. The server is stopped and the property is
 * cleared after each test.
 */
package navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidweather.projects.actshare.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Paths;
import java.util.Arrays;

import apa.oyuapa.drszkdp.bkqst.ForecastUpdater;
import apa.oyuapa.drszkdp.bkqst.PageCreateWork;
import app.client.ui.widget.RecordingCanvas;
import app.permission.request.AlertLevel;
import app.weather.main.MainActivity;
import app.weather.main.cache.CityRepository;
import app.weather.main.cache.WeatherCache;
import app.weather.main.data.bean.WeatherData;
import app.weather.main.forecast.ForecastPagerAdapter;
import app.weather.main.model.weather.WeatherViewModel;
import app.weather.main.ui.home.weather.page.CityInfo;
import launcher.CityManagerActivity;
import launcher.CityManagerLauncher;
import weatherservice.WeatherService;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
    private HttpServer service;
    /**
     * Robolectric records the intents this bare activity starts instead of launching them, and
     * next reads them back.
     */
    private final Activity caller = Robolectric.setupActivity(Activity.class);
    private final CityRepository cities = CityRepository.getInstance();
    private final CityInfo beijing = cities.findCity("110000");
    private final CityInfo shanghai = cities.findCity("310000");
    private WeatherData beijingWeather;

    @Before
    public void fetchWeather() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back from the server
        // address on the next line.
        service = WeatherService.start(Paths.get("stubs/weather-service/data"), 0);
        // This is set before the fetch below, which is given only a relative path.
        System.setProperty("weather.service.url", "http://localhost:" + service.getAddress().getPort() + "/");
        // The stub replaces {{day+N}}-style tokens in the file with dates relative to now, so the
        // fetched forecast is always current.
        beijingWeather = ForecastUpdater.fetch("weather/110000.json", WeatherData.class);
    }

    @After
    public void stopService() {
        service.stop(0);
        System.clearProperty("weather.service.url");
    }

    /**
     * Takes the next intent the caller started, so each call handles one started screen. It checks
     * that the intent targets type, then runs the full setup lifecycle with that intent, so the
     * screen receives the same extras. If nothing was started, the intent is null and getComponent
     * throws.
     */
    private <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aqiScreenShowsTheCitysAqiAndLevel() {
        Router.openAqi(caller, beijingWeather, beijing);
        AqiActivity aqi = next(AqiActivity.class);
        assertEquals("北京", text(aqi, R.id.tv_title));
        // The gauge paints its value and level rather than holding them in a TextView, so it is
        // drawn onto a 400 by 400 RecordingCanvas and the recorded texts are checked.
        assertTrue(RecordingCanvas.draw(aqi.findViewById(R.id.aqi_gauge), 400, 400).texts.containsAll(Arrays.asList("120", "轻度")));
    }

    @Test
    public void alertScreenShowsTheAlert() {
        Router.openAlert(caller, beijingWeather.getAlert().getItem().get(0), beijing);
        AlertActivity alert = next(AlertActivity.class);
        assertEquals("北京市气象台发布大风黄色预警", text(alert, R.id.alert_detail_title));
        assertTrue(text(alert, R.id.alert_detail_description).startsWith("预计今天白天"));
        // The title colour must equal the text colour of AlertLevel.L_02, which ties the stub
        // alert's level to its colour.
        assertEquals(AlertLevel.L_02.getTextcolor(), ((TextView) alert.findViewById(R.id.alert_detail_title)).getCurrentTextColor());
    }

    @Test
    public void dayPageOpensAtTheAskedDayAndTheHomesCity() throws Exception {
        cities.saveCities(Arrays.asList(beijing, shanghai));
        WeatherData shanghaiWeather = ForecastUpdater.fetch("weather/310000.json", WeatherData.class);
        WeatherCache.Companion.getInstance().put(shanghai, shanghaiWeather, 0);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // With saved cities [beijing, shanghai], page index 1 is shanghai, which the day_city
        // assertion below expects.
        new ViewModelProvider(main.get()).get(WeatherViewModel.class).setPage(1);

        // 86,400,000 ms is 24 hours, so tomorrow is now plus one day.
        long tomorrow = System.currentTimeMillis() + 86_400_000L;
        Router.openDay(tomorrow);
        // openDay is given no activity, so the intent is read from the application and delivered
        // to the running MainActivity through newIntent.
        main.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Idling the main looper runs work posted while handling the intent before the views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = main.get().findViewById(R.id.day_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("上海", text(main.get(), R.id.day_city));
        assertEquals(shanghaiWeather.getToDayDaily(tomorrow).get15SkyconAllDay(), text(main.get(), R.id.day_weather));
        ForecastPagerAdapter adapter = (ForecastPagerAdapter) pager.getAdapter();
        assertEquals("ForecastPagerAdapterForecastPagerAdapter", adapter.getSimpleNameRepeated());
        assertEquals("PageCreateWorkPageCreateWork", new PageCreateWork(adapter).getClassNameEcho());
    }

    @Test
    public void cityManagerAddsAndRemovesSavedCities() {
        CityManagerLauncher.open(caller);
        CityManagerActivity manager = next(CityManagerActivity.class);
        RecyclerView shipped = manager.findViewById(R.id.shipped_cities);
        RecyclerView saved = manager.findViewById(R.id.saved_cities);
        // A spec of 0 means UNSPECIFIED. The fixed layout lets the list bind child rows; without
        // it, getChildAt(0) would be null.
        shipped.measure(0, 0);
        shipped.layout(0, 0, 400, 1000);
        shipped.getChildAt(0).performClick();
        assertEquals(Arrays.asList(beijing, shanghai), cities.getSavedCities());

        saved.measure(0, 0);
        saved.layout(0, 0, 400, 1000);
        // Clicking the first saved row removes beijing, leaving only shanghai.
        saved.getChildAt(0).performClick();
        assertEquals(Arrays.asList(shanghai), cities.getSavedCities());
    }
}

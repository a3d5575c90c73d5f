/*
 * Exercises MainActivity's home screen end to end against a local WeatherService. It covers city
 * paging and the shared action bar, stale cache refresh, failed loads and retry, the located
 * city's minute rain, speech, per-city videos, and pages that have no city yet. @Before starts a
 * fresh service and points weather.service.url at it. A test then saves the cities it wants
 * through CityRepository, builds the activity with start(), and lets background loads land with
 * settle(). restart() replays the lifecycle so that changed cities or a changed location take
 * effect. Pages are read through card(), which is the adapter's current WeatherCard.
 */
package app.weather.main.ui.home.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;
import com.third.party.tts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import apa.oyuapa.drszkdp.bkqst.ForecastUpdater;
import app.permission.request.PermissionHelper;
import app.weather.main.MainActivity;
import app.weather.main.adapter.WeatherPagerAdapter;
import app.weather.main.cache.CityRepository;
import app.weather.main.cache.WeatherCache;
import app.weather.main.common.base.WeatherViewPager;
import app.weather.main.data.bean.WeatherData;
import app.weather.main.data.local.FlagStore;
import app.weather.main.forecast.QuadTextItem;
import app.weather.main.feature.weather.card.view.WeatherCard;
import app.weather.main.model.weather.WeatherCityPresenter;
import app.weather.main.model.weather.WeatherViewModel;
import app.weather.main.ui.home.weather.page.CityInfo;
import app.weather.main.video.player.view.WeatherVideoView;
import weatherservice.WeatherService;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private HttpServer service;
    private final CityRepository cities = CityRepository.getInstance();
    /**
     * Looked up by code once per test instance; tests save subsets of these four cities to choose
     * the pages the home builds and their order.
     */
    private final CityInfo beijing = cities.findCity("110000");
    private final CityInfo shanghai = cities.findCity("310000");
    private final CityInfo guangzhou = cities.findCity("440100");
    private final CityInfo hangzhou = cities.findCity("330100");
    /**
     * Kept so restart(), newIntent and pause/resume all act on the same activity that start()
     * built.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startService() throws Exception {
        // Each test gets its own server on an OS-chosen port, so no state or port is shared
        // between tests.
        service = WeatherService.start(Paths.get("stubs/weather-service/data"), 0);
        pointAt(service.getAddress().getPort());
    }

    @After
    public void stopService() {
        service.stop(0);
        // Clearing the property stops one test's port, or the closed port used in the failure
        // test, from reaching the next test.
        System.clearProperty("weather.service.url");
    }

    private static void pointAt(int port) {
        System.setProperty("weather.service.url", "http://localhost:" + port + "/");
    }

    /**
     * 150 rounds of 15 ms give about 2.25 seconds of real time for background fetches. Each round
     * also runs on the main looper whatever those fetches posted back, so views are updated by the
     * time assertions run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            Thread.sleep(15);
            ShadowLooper.idleMainLooper();
        }
    }

    private void start() throws InterruptedException {
        // setup() runs create, start, resume and visible in order, so the pages exist when
        // settle() starts waiting.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
    }

    /** Back from another screen (the city manager): the home reads the saved cities again. */
    private void restart() throws InterruptedException {
        // The order matches an activity returning from another screen: pause, stop, restart, start
        // and resume.
        controller.pause().stop().restart().start().resume();
        settle();
    }

    /**
     * Grants both location permissions at runtime and also sets the FlagStore flag under
     * LOCATION_PERMISSION_KEY. The fix is set only for GPS_PROVIDER. Each call replaces the last
     * known GPS location, so a second call followed by restart() moves the device.
     */
    private static void locateNear(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        FlagStore.set(PermissionHelper.LOCATION_PERMISSION_KEY);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /**
     * Asks the activity's own ViewModelStore, so this returns the WeatherViewModel instance the
     * activity already uses rather than a new one.
     */
    private WeatherViewModel viewModel() {
        return new ViewModelProvider(activity).get(WeatherViewModel.class);
    }

    /**
     * Returns whatever page the adapter reports as current, so after setCurrentItem and settle()
     * it is the newly selected page.
     */
    private WeatherCard card() {
        WeatherViewPager pager = activity.findViewById(R.id.ssrlfCviewViewPager);
        return ((WeatherPagerAdapter) pager.getAdapter()).getCurrentCard();
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView, and with a NullPointerException
     * if no such view exists under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void twoCitiesGiveTwoPagesAndTheBarFollowsTheSwipe() throws Exception {
        cities.saveCities(Arrays.asList(beijing, shanghai));
        start();
        WeatherViewPager pager = activity.findViewById(R.id.ssrlfCviewViewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ssrlfCviewViewPagerIndicator).getVisibility());
        // Before any swipe, the bar shows the first saved city.
        assertEquals("北京", text(activity.getWindow().getDecorView(), R.id.ssrlfCviewWeatherCityName));

        // Swiping to the second page must update the shared action bar's name and temperature, as
        // well as the page itself.
        pager.setCurrentItem(1);
        settle();
        View bar = activity.findViewById(R.id.ssrlfClayoutActionBar);
        assertEquals("上海", text(bar, R.id.ssrlfCviewWeatherCityName));
        assertEquals("7°", text(bar, R.id.ssrlfCviewWeatherTempe));
        assertEquals("上海", card().getCity().getName());
    }

    @Test
    public void cityPageShowsTheCitysWeather() throws Exception {
        // Nothing is saved first, yet the assertions expect the page for code 110000, matching the
        // data file fetched below.
        start();
        // Fetched from the running service so the expected high and low come from the same data as
        // the page. Today's entry is chosen by the current time. A max of 2.4 and a min of -6.3
        // would expect "2°/-6°" after Math.round.
        WeatherData data = ForecastUpdater.fetch("weather/110000.json", WeatherData.class);
        WeatherData.BeanDaily.BeanItem today = data.getToDayDaily(System.currentTimeMillis());
        WeatherCard page = card();
        assertEquals("-1", text(page, R.id.ssrlfCviewTemperature));
        assertEquals("晴", text(page, R.id.ssrlfCviewWeather));
        assertEquals("空气轻度污染", text(page, R.id.ssrlfCviewAqi));
        assertEquals(Math.round(today.getTemperatureMax()) + "°/" + Math.round(today.getTemperatureMin()) + "°",
                text(page, R.id.ssrlfCviewTemperatureToDay));
        assertEquals("未来24小时晴朗，气温-6到2度", text(page, R.id.hour24_desc));
        assertEquals("现在", text(page, R.id.hour24_now));
        assertTrue(text(page, R.id.ssrlfCviewTQYBTitle2).startsWith("北京 "));
        // Once data has loaded, the page's error view stays GONE.
        assertEquals(View.GONE, page.findViewById(R.id.ssrlfCviewErrorUnifyView).getVisibility());
    }

    @Test
    public void failedRefreshWithoutDataShowsTheErrorAndRetries() throws Exception {
        // Binding port 0 and closing the socket at once leaves a port number with nothing
        // listening, so the first load fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            pointAt(closed.getLocalPort());
        }
        start();
        View status = card().findViewById(R.id.ssrlfCviewErrorUnifyView);
        assertEquals(View.VISIBLE, status.getVisibility());
        // The message and retry ids come from the base module's resource class, not the app's R.
        assertEquals("网络连接失败，请检查网络", text(status, apa.app.base.module.res.R.id.apak9itaihc));
        TextView retry = status.findViewById(apa.app.base.module.res.R.id.apak9itaife);
        assertEquals("点击重试", retry.getText().toString());

        // Pointing back at the live service before the click lets the retry succeed; the status
        // view then hides and the page fills in.
        pointAt(service.getAddress().getPort());
        retry.performClick();
        settle();
        assertEquals(View.GONE, status.getVisibility());
        assertEquals("-1", text(card(), R.id.ssrlfCviewTemperature));
        assertTrue(text(card(), R.id.ssrlfCviewTQYBTitle2).startsWith("北京 "));
    }

    @Test
    public void cacheOlderThanAnHourAsksForARefresh() throws Exception {
        cities.saveCities(Arrays.asList(beijing, shanghai));
        WeatherData data = ForecastUpdater.fetch("weather/110000.json", WeatherData.class);
        long now = System.currentTimeMillis();
        // The beijing entry is two hours old (2 × 3,600,000 ms) and the shanghai entry one minute
        // old; only the entry older than an hour is expected to be refetched.
        WeatherCache.Companion.getInstance().put(beijing, data, now - 2 * 3_600_000L);
        WeatherCache.Companion.getInstance().put(shanghai, data, now - 60_000L);
        start();
        // A refetch stores a time at or after now. shanghai keeps its exact earlier stamp, which
        // shows that its entry was not rewritten.
        assertTrue(WeatherCache.Companion.getInstance().getUpdateTime(beijing) >= now);
        assertEquals(now - 60_000L, WeatherCache.Companion.getInstance().getUpdateTime(shanghai));
    }

    @Test
    public void onlyTheGpsCityShowsTheMinuteRain() throws Exception {
        // No cities are saved, so the first page is expected to be the located city near these
        // coordinates, marked local.
        locateNear(31.1, 121.3);
        start();

        WeatherCard gps = card();
        assertTrue(gps.getCity().isLocal());
        assertEquals("上海", gps.getCity().getName());
        // The GPS icon in the bar is shown while the local page is current.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ssrlfCviewWeatherGpsIco).getVisibility());
        assertEquals(View.VISIBLE, gps.findViewById(R.id.ssrlfCviewMinutesWeather).getVisibility());
        assertEquals("未来两小时有小雨", text(gps, R.id.ssrlfCviewMinutesWeatherDetail));

        ((WeatherViewPager) activity.findViewById(R.id.ssrlfCviewViewPager)).setCurrentItem(1);
        settle();
        // The page after the local one hides the minute block.
        assertEquals(View.GONE, card().findViewById(R.id.ssrlfCviewMinutesWeather).getVisibility());
    }

    @Test
    public void theGpsCitysMinuteRainIsEmptyWhenItsLoadFails() throws Exception {
        locateNear(31.1, 121.3);
        start();
        assertEquals("未来两小时有小雨", text(card(), R.id.ssrlfCviewMinutesWeatherDetail));
        // Moves the fix near a different city; after the restart the local page is expected to
        // show that city.
        locateNear(30.27, 120.15);
        restart();
        assertEquals("杭州", card().getCity().getName());
        // The minute detail becomes empty rather than keeping the earlier city's rain text.
        assertEquals("", text(card(), R.id.ssrlfCviewMinutesWeatherDetail));
    }

    @Test
    public void speechButtonStopsWhenThereIsNothingToSay() throws Exception {
        cities.saveCities(Arrays.asList(hangzhou));
        start();
        View button = card().findViewById(R.id.ssrlfCviewTTSView);
        // The click creates a TextToSpeech; its init callback is fired by hand through the shadow
        // so speaking begins inside the test.
        button.performClick();
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // getCreatedFromResId reports which drawable resource the button holds; with nothing to
        // read, the button ends on the stopped icon.
        assertEquals(R.drawable.ic_tts_stopped, shadowOf(((android.widget.ImageView) button).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void speechButtonReadsTheWeatherAndPauses() throws Exception {
        start();
        View button = card().findViewById(R.id.ssrlfCviewTTSView);
        button.performClick();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The spoken text starts with the city name, the condition and the current temperature
        // taken from the page's data.
        assertTrue(tts.getLastSpokenText().startsWith("北京，晴，气温-1度"));
        assertEquals(R.drawable.ic_tts_playing, shadowOf(((android.widget.ImageView) button).getDrawable()).getCreatedFromResId());
        // A second click while playing switches the button to the paused icon.
        button.performClick();
        assertEquals(R.drawable.ic_tts_paused, shadowOf(((android.widget.ImageView) button).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aPageFollowsOnlyItsNewCityAfterTheListChanges() throws Exception {
        cities.saveCities(Arrays.asList(beijing, shanghai));
        start();
        // Holds the presenter of the current page from before the city list changes.
        WeatherCityPresenter before = viewModel().getCurrentCity();
        // Position 0 now holds guangzhou, while shanghai stays at position 1.
        cities.saveCities(Arrays.asList(guangzhou, shanghai));
        restart();
        // Refreshing the presenter held from before the restart must fill the page with the new
        // city's data ("19"), not the old city's.
        before.refresh();
        settle();
        assertEquals("广州", card().getCity().getName());
        assertEquals("19", text(card(), R.id.ssrlfCviewTemperature));
    }

    @Test
    public void theBarBlanksForACityWithoutWeather() throws Exception {
        cities.saveCities(Arrays.asList(beijing, hangzhou));
        start();
        ((WeatherViewPager) activity.findViewById(R.id.ssrlfCviewViewPager)).setCurrentItem(1);
        settle();
        View bar = activity.findViewById(R.id.ssrlfClayoutActionBar);
        assertEquals("杭州", text(bar, R.id.ssrlfCviewWeatherCityName));
        // The bar shows the city's name but an empty temperature, not the value from the previous
        // page.
        assertEquals("", text(bar, R.id.ssrlfCviewWeatherTempe));
    }

    @Test
    public void aPageNowShowingTheGpsCityDropsTheOldNewsAndShowsTheMinuteRain() throws Exception {
        // Copies only four files: weather and news for 110000, weather and minutely for 310000.
        // The server started from this copy therefore has no news file for 310000.
        Path data = folder.newFolder().toPath();
        for (String file : new String[]{"weather/110000.json", "news/110000.json", "weather/310000.json", "minutely/310000.json"}) {
            Files.createDirectories(data.resolve(file).getParent());
            Files.copy(Paths.get("stubs/weather-service/data", file), data.resolve(file));
        }
        // Replaces this test's server with one over the trimmed copy; @After stops the new one.
        service.stop(0);
        service = WeatherService.start(data, 0);
        pointAt(service.getAddress().getPort());
        start();
        assertTrue(text(card(), R.id.ssrlfCviewTQYBTitle2).startsWith("北京 "));

        locateNear(31.1, 121.3);
        restart();
        WeatherCard gps = card();
        assertEquals("上海", gps.getCity().getName());
        // Empty on the located page: the earlier city's text is dropped, and this data set has no
        // news for 310000.
        assertEquals("", text(gps, R.id.ssrlfCviewTQYBTitle2));
        assertEquals(View.VISIBLE, gps.findViewById(R.id.ssrlfCviewMinutesWeather).getVisibility());
        assertEquals("未来两小时有小雨", text(gps, R.id.ssrlfCviewMinutesWeatherDetail));
    }

    @Test
    public void theDayPageOpensAtTheCityTheHomeShowsNow() throws Exception {
        cities.saveCities(Arrays.asList(beijing, shanghai));
        start();
        ((WeatherViewPager) activity.findViewById(R.id.ssrlfCviewViewPager)).setCurrentItem(1);
        settle();
        // shanghai, which was second before and is the page shown now, moves to index 0, and
        // guangzhou takes index 1.
        cities.saveCities(Arrays.asList(shanghai, guangzhou));
        restart();
        card().findViewById(R.id.ssrlfCclickTodayWeatherBy15Day).performClick();
        // The activity the click started is delivered back into the same activity through
        // newIntent, where the day pager is then looked up.
        controller.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        settle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.day_pager)).getCurrentItem());
    }

    /** Scrolls the page to its top or bottom and lets the video layout's poll read it twice. */
    private void scrollPage(boolean toVideo) {
        NestedScrollView scroll = card().findViewById(R.id.ssrlfCviewScrollView);
        // Scrolling by the full content height clamps to the bottom, which brings the video into
        // view; 0 goes back to the top.
        scroll.scrollTo(0, toVideo ? scroll.getChildAt(0).getHeight() : 0);
        // Only the main looper's clock advances; 1600 ms of its time runs every delayed task due
        // within that span.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
    }

    @Test
    public void aPageNowShowingAnotherCityPlaysOnlyThatCitysVideo() throws Exception {
        List<DataSource> sources = new ArrayList<>();
        // Records every DataSource a MediaPlayer is given and reports a 1000 ms clip with no
        // preparation delay, so the last entry shows which URL the page loaded.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sources.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        // Clips are expected under /video/ on the running service, named by city code.
        String base = "http://localhost:" + service.getAddress().getPort() + "/video/";
        cities.saveCities(Arrays.asList(beijing, shanghai));
        start();
        scrollPage(true);
        assertEquals(DataSource.toDataSource(base + "110000.mp4"), sources.get(sources.size() - 1));

        // Leaving only shanghai makes the first page show that city after the restart.
        cities.saveCities(Arrays.asList(shanghai));
        restart();
        // Scrolling to the top and then back down makes the layout see the video leave view and
        // return.
        scrollPage(false);
        scrollPage(true);
        // A pause and resume cycle runs before the last loaded source and the playing state are
        // checked.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(DataSource.toDataSource(base + "310000.mp4"), sources.get(sources.size() - 1));
        assertTrue(((WeatherVideoView) card().findViewById(R.id.ssrlfCweatherVideo)).isPlaying());
    }

    /** A page as CardFactory makes it, while its owner is not started yet: no city bound. */
    private static WeatherCard pageBeforeItsCity(MainActivity main) {
        // Using the activity's own ViewModelProvider makes the card share the activity's
        // WeatherViewModel; the QuadTextItem carries four empty strings.
        return new WeatherCard(main, new ViewModelProvider(main).get(WeatherViewModel.class), main, new QuadTextItem("", "", "", ""));
    }

    @Test
    public void aPageBeforeItsCityIgnoresClicks() {
        // Only create() runs, so the activity is never started and no city is bound to the page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        WeatherCard page = pageBeforeItsCity(main);
        // Clears any start recorded during create, so the null checks below reflect only the three
        // clicks.
        shadowOf(main).clearNextStartedActivities();
        page.findViewById(R.id.ssrlfCviewAqi).performClick();
        page.findViewById(R.id.ssrlfCclickTodayWeatherBy15Day).performClick();
        page.findViewById(R.id.ssrlfCclickTomorrowWeatherBy15Day).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // Checked on both the activity and the application, since a start could be recorded on
        // either.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void homeNameHelpersReturnTheNameTwice() {
        WeatherHomeFragment home = new WeatherHomeFragment();
        // Each helper below is expected to return the simple class name written twice, so
        // "CardFactory" gives "CardFactoryCardFactory".
        WeatherDataObserver data = new WeatherDataObserver(null);
        data.spinDataFirst();
        assertEquals("WeatherDataObserverWeatherDataObserver", data.describeDataFirst());
        assertEquals("WeatherHomeFragmentWeatherHomeFragment", home.describeHomeFirst());
        assertEquals("WeatherListObserverWeatherListObserver", new WeatherListObserver(home, null).describeSelfFirst());
        assertEquals("CardFactoryCardFactory", new CardFactory(home).describeFactoryFirst());
        assertEquals("CityManagerClickListenerCityManagerClickListener", new CityManagerClickListener(home).describeClickFirst());
        assertEquals("NoOpListObserverNoOpListObserver", new NoOpListObserver().describeObserverFirst());
        assertEquals("RealtimeObserverRealtimeObserver", new RealtimeObserver(null).describeRealtimeFirst());
        // The page is again built on an activity that has only been created.
        assertEquals("WeatherCardWeatherCard", pageBeforeItsCity(Robolectric.buildActivity(MainActivity.class).create().get()).classTag());
        assertEquals("QuadTextItemQuadTextItem", new QuadTextItem("", "", "", "").getSimpleNameTwice());
    }
}

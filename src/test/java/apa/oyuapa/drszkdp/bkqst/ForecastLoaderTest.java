/*
 * Runs the forecast loader against a local HTTP weather service backed by stub data files, under
 * Robolectric. Each test points the weather.service.url system property at a server, then load
 * records the callbacks in order until completion. The callback order and error mapping are
 * checked for online, lazy and cache-only modes, for an HTTP error, a bad body and a closed port.
 * Other tests check today's daily item lookup, the AQI level limits and the name helpers.
 */
package apa.oyuapa.drszkdp.bkqst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import apa.app.base.util.ErrorInfo;
import apa.app.base.util.ErrorType;
import apa.oyuapa.drszkdp.wplgib.DataCallback;
import apa.oyuapa.drszkdp.wplgib.DataRegisterListener;
import apa.oyuapa.drszkdp.wplgib.FetchMode;
import app.weather.main.cache.CityRepository;
import app.weather.main.data.bean.WeatherData;
import app.weather.main.type.weather.enums.AqiLevel;
import app.weather.main.type.weather.enums.Skycon;
import app.weather.main.ui.home.weather.page.CityInfo;
import weatherservice.WeatherService;

@RunWith(RobolectricTestRunner.class)
public class ForecastLoaderTest {
    private HttpServer service;
    private CityInfo beijing;

    @Before
    public void startService() throws Exception {
        // Port 0 lets the system pick a free port, and the next line reads the one actually bound.
        service = WeatherService.start(Paths.get("stubs/weather-service/data"), 0);
        pointAt(service.getAddress().getPort());
        beijing = CityRepository.getInstance().findCity("110000");
    }

    @After
    public void stopService() {
        service.stop(0);
        // Clearing the property stops one test's server address reaching the next test.
        System.clearProperty("weather.service.url");
    }

    private static void pointAt(int port) {
        // A later call overrides an earlier one, which is how a test switches servers part way
        // through.
        System.setProperty("weather.service.url", "http://localhost:" + port + "/");
    }

    /** Loads and returns what the callback heard, in order. */
    private static List<Object> load(CityInfo city, FetchMode mode) throws InterruptedException {
        // Records "start", any error, any data and "cached" in arrival order; completion only sets
        // done and adds no event.
        List<Object> events = new ArrayList<>();
        boolean[] done = {false};
        new ForecastLoader(city, mode, new DataCallback<WeatherData>(
                () -> { events.add("start"); return null; },
                e -> { events.add(e); return null; },
                data -> { events.add(data); return null; },
                () -> { done[0] = true; return null; },
                data -> { events.add("cached"); return null; })).load();
        // Polls up to 500 times at 10 ms, about 5 seconds, running the main looper each time so
        // callbacks posted to it get delivered.
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("completes", done[0]);
        return events;
    }

    @Test
    public void onlineLoadReadsTheServiceAndCachesIt() throws Exception {
        List<Object> events = load(beijing, FetchMode.ONLINE_ONLY);
        // The expected events are "start" and then the data, with no error and no cache event.
        assertEquals(2, events.size());
        WeatherData data = (WeatherData) events.get(1);
        assertEquals(Skycon.CLEAR_DAY, data.getRealtime().getSkycon());
        assertEquals("-1", data.getRealtime().getTemperatureStr());
        assertEquals(15, data.getDaily().getItem().size());
        assertEquals("07:12", data.getRealtime().getAstro().getSunrise());
        assertEquals("0502", data.getAlert().getItem().get(0).getCode());

        // The online load above has filled the cache, so a lazy load reports the cached copy and
        // then fresh data.
        List<Object> lazy = load(beijing, FetchMode.LAZY);
        assertEquals("cached", lazy.get(1));
        assertTrue(lazy.get(2) instanceof WeatherData);
    }

    @Test
    public void todaysDailyItemIsFoundByTime() throws Exception {
        WeatherData data = (WeatherData) load(beijing, FetchMode.ONLINE_ONLY).get(1);
        long now = System.currentTimeMillis();
        // The lookup matches by day: now gives item 0 and one day later gives item 1.
        assertEquals(data.getDaily().getItem().get(0), data.getToDayDaily(now));
        assertEquals(data.getDaily().getItem().get(1), data.getToDayDaily(now + 86_400_000L));
        // Thirty days ahead is outside the 15 items, so no item is found.
        assertNull(data.getToDayDaily(now + 30 * 86_400_000L));
    }

    @Test
    public void cacheOnlyWithNothingCachedGivesNoData() throws Exception {
        // Nothing is cached for this city, so only "start" arrives, with neither data nor an
        // error.
        assertEquals(1, load(CityRepository.getInstance().findCity("310000"), FetchMode.CACHE_ONLY).size());
    }

    @Test
    public void failuresBecomeTheirErrorType() throws Exception {
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        broken.createContext("/", exchange -> {
            // Paths for 110000 get status 500 and all others get 200, each with the same cut-off
            // JSON body.
            boolean fail = exchange.getRequestURI().getPath().contains("110000");
            byte[] body = "{\"realtime\": [".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(fail ? 500 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        broken.start();
        pointAt(broken.getAddress().getPort());
        try {
            // Status 500 is reported as HTTP_UNKNOWN_ERROR; index 1 is the error after "start".
            assertEquals(ErrorType.HTTP_UNKNOWN_ERROR, ((ErrorInfo) load(beijing, FetchMode.ONLINE_ONLY).get(1)).getErrorType());
            CityInfo shanghai = CityRepository.getInstance().findCity("310000");
            // A 200 status with a body that is not valid JSON is reported as DATA_PARSE_ERROR.
            assertEquals(ErrorType.DATA_PARSE_ERROR, ((ErrorInfo) load(shanghai, FetchMode.ONLINE_ONLY).get(1)).getErrorType());
        } finally {
            broken.stop(0);
        }
        int closed;
        // Binding and then closing a socket gives a port where nothing listens, so the connection
        // is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        pointAt(closed);
        // A refused connection is reported as NETWORK_ERROR.
        assertEquals(ErrorType.NETWORK_ERROR, ((ErrorInfo) load(beijing, FetchMode.ONLINE_ONLY).get(1)).getErrorType());
    }

    @Test
    public void aqiLevelsChangeAtTheirLimits() {
        // The limits sit at 50 and 300: 49.9 is still EXCELLENT and 50 is GOOD, while 299 is HEAVY
        // and 300 is SEVERE.
        assertEquals(AqiLevel.EXCELLENT, AqiLevel.Companion.fromValue(49.9));
        assertEquals(AqiLevel.GOOD, AqiLevel.Companion.fromValue(50));
        assertEquals(AqiLevel.HEAVY, AqiLevel.Companion.fromValue(299));
        assertEquals(AqiLevel.SEVERE, AqiLevel.Companion.fromValue(300));
    }

    @Test
    public void loaderPartsNameHelpersReturnTheNameTwice() {
        ForecastLoader loader = new ForecastLoader(beijing, FetchMode.LAZY, new DataCallback<>());
        UpdateSuccessCallback success = new UpdateSuccessCallback(null);
        // Both spin calls run before the name check, and they must not change what it returns.
        success.spinOne();
        success.spinTwo();
        // Each helper returns its class's simple name twice in a row, which the remaining checks
        // confirm one class at a time.
        assertEquals("UpdateSuccessCallbackUpdateSuccessCallback", success.getClassNameAlias());
        assertEquals("LoadErrorCallbackLoadErrorCallback", new LoadErrorCallback(loader).getClassNameEcho());
        assertEquals("UpdateErrorCallbackUpdateErrorCallback", new UpdateErrorCallback(loader).getClassNameEcho());
        assertEquals("PostedJobPostedJob", new PostedJob(emitter -> { }).getClassNameEcho());
        assertEquals("DataCallbackDataCallback", new DataCallback<WeatherData>().doubleSimpleNameFirst());
        assertEquals("DataRegisterListenerDataRegisterListener",
                new DataRegisterListener<WeatherData>(() -> null, e -> null, d -> null, () -> null).doubleSimpleNameFourth());
        assertEquals("FetchModeFetchMode", FetchMode.LAZY.doubleSimpleNameFirst());
    }
}

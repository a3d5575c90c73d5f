package apa.oyuapa.drszkdp.bkqst;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import apa.app.base.util.ErrorInfo;
import apa.app.base.util.ErrorType;
import apa.app.base.util.GsonProvider;
import app.main.core.helper.TimeManager;
import app.weather.main.cache.WeatherCache;
import app.weather.main.data.bean.WeatherData;
import app.weather.main.util.AppSettings;

/**
 * Fetches a city's weather from the weather service off the main thread, caches it and hands it
 * to its loader.
 */
public class ForecastUpdater {
    private static final int TIMEOUT_MS = 10_000;

    private final ForecastLoader loader;
    private WeatherData data;

    public ForecastUpdater(ForecastLoader loader) {
        this.loader = loader;
    }

    PostedJob job() {
        return new PostedJob(emitter -> {
            WeatherData fresh = fetch("weather/" + loader.getCity().getAdcode() + ".json", WeatherData.class);
            WeatherCache.Companion.getInstance().put(loader.getCity(), fresh, TimeManager.instance.currentTimeMillis());
            data = fresh;
            emitter.success();
        }).whenError(new UpdateErrorCallback(loader)).whenSuccess(new UpdateSuccessCallback(this));
    }

    public static void onUpdateSuccess(ForecastUpdater updater) {
        ForecastLoader.deliverFresh(updater.loader, updater.data);
    }

    /**
     * Reads the service's JSON at path (below its base URL) as the type. Call it off the main
     * thread.
     *
     * @throws ErrorInfo NETWORK_ERROR when the service can't be reached, HTTP_UNKNOWN_ERROR for an
     *                   answer other than 200, DATA_PARSE_ERROR for a body that isn't the type
     */
    public static <T> T fetch(String path, Type type) throws ErrorInfo {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(AppSettings.SERVICE_URL.current() + path).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new ErrorInfo(ErrorType.HTTP_UNKNOWN_ERROR, "服务异常(" + code + ")");
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                T value = GsonProvider.getGson().fromJson(reader, type);
                if (value == null) {
                    throw new JsonParseException("empty body");
                }
                return value;
            } catch (JsonParseException e) {
                throw new ErrorInfo(ErrorType.DATA_PARSE_ERROR, "数据解析失败");
            }
        } catch (IOException e) {
            throw new ErrorInfo(ErrorType.NETWORK_ERROR, "网络连接失败，请检查网络");
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

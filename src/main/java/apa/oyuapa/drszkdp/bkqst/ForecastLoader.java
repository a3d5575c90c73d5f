/*
 * load builds a chain of tasks and observes that chain itself, turning the chain's start,
 * completion and errors into the DataCallback's calls. The cache read and its delivery are two
 * chained steps that share the cached field. Cache errors go through handleLoadError and updater
 * errors through handleUpdateError; both end in deliverError.
 */
package apa.oyuapa.drszkdp.bkqst;

import apa.app.base.util.ErrorInfo;
import apa.app.base.util.ErrorType;
import apa.oyuapa.drszkdp.wplgib.DataCallback;
import apa.oyuapa.drszkdp.wplgib.FetchMode;
import app.common.lib.task.async.chain.core.ChainTask;
import app.common.lib.task.async.chain.core.TaskObserver;
import app.weather.main.cache.WeatherCache;
import app.weather.main.data.bean.WeatherData;
import app.weather.main.ui.home.weather.page.CityInfo;

/**
 * Loads a city's weather as the mode says: the cached weather (onCached), the service's
 * (onSucceed), or the cached one first and then the service's. The callback hears everything on
 * the main thread, from onStart to onComplete; failures come as ErrorInfo.
 */
public class ForecastLoader implements TaskObserver {
    private final CityInfo city;
    private final FetchMode mode;
    private final DataCallback<WeatherData> callback;
    /**
     * Written by the cache-reading step and read by the step chained after it; if the cache
     * returns null it stays null, and onCached is then skipped.
     */
    private WeatherData cached;

    public ForecastLoader(CityInfo city, FetchMode mode, DataCallback<WeatherData> callback) {
        this.city = city;
        this.mode = mode;
        this.callback = callback;
    }

    public CityInfo getCity() {
        return city;
    }

    /**
     * Starts loading; call it on the main thread.
     */
    public void load() {
        ChainTask first;
        // Any mode other than ONLINE_ONLY reads the cache first; of those, only LAZY then adds the
        // service fetch.
        if (mode == FetchMode.ONLINE_ONLY) {
            first = new ForecastUpdater(this).job();
        } else {
            first = new PostedJob(emitter -> {
                cached = WeatherCache.Companion.getInstance().get(city);
                emitter.success();
            }).whenError(new LoadErrorCallback(this));
            first.then(new ChainTask() {
                @Override
                public void execute() {
                    // A cache miss or a caller without onCached skips delivery, but finish still
                    // runs so the chain goes on to the fetch in LAZY mode.
                    if (cached != null && callback.getOnCached() != null) {
                        callback.getOnCached().invoke(cached);
                    }
                    finish();
                }
            });
            if (mode == FetchMode.LAZY) {
                first.then(new ForecastUpdater(this).job());
            }
        }
        // The loader observes the whole chain, so the chain's start, completion and errors reach
        // the callback through the overrides below.
        first.observe(this).start();
    }

    static void deliverFresh(ForecastLoader loader, WeatherData data) {
        if (loader.callback.getOnSucceed() != null) {
            loader.callback.getOnSucceed().invoke(data);
        }
    }

    private void deliverError(Throwable error) {
        if (callback.getOnError() != null) {
            // Any error that isn't already an ErrorInfo is wrapped as DATA_PARSE_ERROR;
            // String.valueOf turns a null message into the text "null".
            callback.getOnError().invoke(error instanceof ErrorInfo ? error
                    : new ErrorInfo(ErrorType.DATA_PARSE_ERROR, String.valueOf(error.getMessage())));
        }
    }

    /**
     * The cache couldn't be read: only a cache-only load reports it.
     */
    public static void handleLoadError(ForecastLoader loader, Throwable error) {
        if (loader.mode == FetchMode.CACHE_ONLY) {
            loader.deliverError(error);
        }
    }

    public static void handleUpdateError(ForecastLoader loader, Throwable error) {
        loader.deliverError(error);
    }

    @Override
    public void onStart() {
        if (callback.getOnStart() != null) {
            callback.getOnStart().invoke();
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete() {
        if (callback.getOnComplete() != null) {
            callback.getOnComplete().invoke();
        }
    }

    @Override
    public void onError(Throwable e) {
        // onComplete is called here right after the error, so the callback hears onComplete after
        // a failure too.
        deliverError(e);
        onComplete();
    }
}

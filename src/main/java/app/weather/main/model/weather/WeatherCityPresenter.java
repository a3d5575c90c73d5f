/*
 * Holds one city's home-page state in LiveData fields that the pages observe. Construction reads
 * the cached forecast and, when nothing is cached, starts refresh(). refresh() asks the service
 * and feeds the same setWeather path as the cache, while the banner and RefreshResult report how
 * it went. The news list loads on demand, guarded by newsLoading. toggleTts reads out a summary
 * built from the weather and getDailyDesc through a TextToSpeech engine made on first use.
 * release() shuts that engine down, and the view model calls it when it is cleared.
 */
package app.weather.main.model.weather;

import android.speech.tts.TextToSpeech;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import apa.app.base.util.ErrorInfo;
import apa.oyuapa.drszkdp.bkqst.ForecastLoader;
import apa.oyuapa.drszkdp.bkqst.ForecastUpdater;
import apa.oyuapa.drszkdp.wplgib.DataCallback;
import apa.oyuapa.drszkdp.wplgib.FetchMode;
import app.common.lib.util.base.tools.AppContextHolder;
import app.sdk.base.util.common.tools.ThreadHelper;
import app.weather.main.data.bean.ArticleItem;
import app.weather.main.data.bean.DailyItem;
import app.weather.main.data.bean.WeatherData;
import app.weather.main.data.bean.WeatherRealtime;
import app.weather.main.feature.weather.card.view.BarState;
import app.weather.main.feature.weather.card.view.RefreshBanner;
import app.weather.main.ui.home.weather.page.CityInfo;
import app.weather.main.ui.home.weather.page.RefreshResult;
import app.weather.main.ui.home.weather.page.RefreshState;
import app.weather.main.widget.view.CrashReporter;
import app.weather.ui.task.AsyncWorker;
import forecast.Day15ViewModel;

/**
 * One city of the home: its weather (cached at first, then from the service), the refresh and
 * its note, the news, the bar state, and the weather read out loud.
 */
public class WeatherCityPresenter {
    private final CityInfo city;

    public final MutableLiveData<WeatherData> weather = new MutableLiveData<>();
    public final MutableLiveData<WeatherRealtime> realtimeLive = new MutableLiveData<>();
    public final MutableLiveData<List<DailyItem>> dailyLive = new MutableLiveData<>();
    /**
     * Starts out holding the presenter itself, so its observers receive this object rather than a
     * weather value.
     */
    public final MutableLiveData<WeatherCityPresenter> weatherLive = new MutableLiveData<>(this);
    public final MutableLiveData<RefreshBanner> refreshLive = new MutableLiveData<>(RefreshBanner.hidden());
    public final MutableLiveData<BarState> barStateLive = new MutableLiveData<>(BarState.TOP);
    public final MutableLiveData<RefreshResult> refreshResult = new MutableLiveData<>();
    public final MutableLiveData<List<ArticleItem>> news = new MutableLiveData<>();
    public final MutableLiveData<TtsPlayState> ttsState = new MutableLiveData<>(TtsPlayState.STOP);

    /**
     * True from the start of an online request until its final callback, so overlapping refresh()
     * calls are dropped.
     */
    private boolean refreshing;
    private boolean newsLoading;
    private TextToSpeech tts;
    /**
     * Set only in the engine's init callback: false until that callback runs, and false after a
     * failed init.
     */
    private boolean ttsReady;

    public WeatherCityPresenter(CityInfo city) {
        this.city = city;
        new ForecastLoader(city, FetchMode.CACHE_ONLY, new DataCallback<WeatherData>(null, null, null,
                () -> {
                    // nothing cached: the page shows that it is loading while the service is asked
                    if (weather.getValue() == null) {
                        // setValue(null) still notifies observers, so the pages get an explicit
                        // empty state; the check above skips this and the online request when
                        // weather already holds data.
                        weather.setValue(null);
                        realtimeLive.setValue(null);
                        refresh();
                    }
                    return null;
                },
                data -> {
                    // Cached data goes through the same setWeather path as data from the service.
                    setWeather(data);
                    return null;
                })).load();
    }

    private void setWeather(WeatherData data) {
        // Realtime and daily are set before weather, so an observer of weather that reads the
        // other two already sees the new values; the data must carry both parts.
        realtimeLive.setValue(new WeatherRealtime(data.getRealtime()));
        // The item list is copied, so the LiveData keeps its own list.
        dailyLive.setValue(new ArrayList<>(data.getDaily().getItem()));
        weather.setValue(data);
    }

    public CityInfo getCity() {
        return city;
    }

    public String getCityName() {
        return city.getName();
    }

    public boolean isLocal() {
        return city.isLocal();
    }

    public CityType getCityType() {
        // A local city counts as GPS and every other city as SAVED.
        return city.isLocal() ? CityType.GPS : CityType.SAVED;
    }

    /**
     * Loads the city's weather from the service, unless a refresh is on its way.
     */
    public void refresh() {
        // A call made while a request is in flight is dropped, including a retry click.
        if (refreshing) {
            return;
        }
        refreshing = true;
        new ForecastLoader(city, FetchMode.ONLINE_ONLY, new DataCallback<WeatherData>(
                () -> {
                    // Shows the updating banner before the result arrives.
                    refreshLive.setValue(RefreshBanner.updating());
                    return null;
                },
                error -> {
                    // The failed banner carries a click handler that calls refresh() again.
                    refreshLive.setValue(RefreshBanner.failed(view -> refresh()));
                    // The error is cast to ErrorInfo; any other type would throw
                    // ClassCastException here.
                    refreshResult.setValue(new RefreshResult(RefreshState.REFRESH_FAILURE, (ErrorInfo) error));
                    return null;
                },
                data -> {
                    refreshLive.setValue(RefreshBanner.hidden());
                    setWeather(data);
                    refreshResult.setValue(new RefreshResult(RefreshState.REFRESH_SUCCESS, null));
                    return null;
                },
                () -> {
                    // refreshing is cleared only here, so any later refresh depends on this
                    // callback running.
                    refreshing = false;
                    return null;
                }, null)).load();
    }

    public void setHeaderMode(BarState state) {
        barStateLive.setValue(state);
    }

    /**
     * The city's news has not been loaded, nor is it being loaded.
     */
    public boolean shouldRefreshVideo() {
        // After a failed load news stays null, so this turns true again once newsLoading clears,
        // and callers can try again.
        return news.getValue() == null && !newsLoading;
    }

    /**
     * Loads the city's news (its first article carries the video).
     */
    public void refreshVideo() {
        // This method does not check for a load already running; callers check shouldRefreshVideo
        // first.
        newsLoading = true;
        ThreadHelper.post(() -> {
            try {
                // Fetches "news/<adcode>.json" and parses it into a list of ArticleItem through
                // the TypeToken.
                List<ArticleItem> items = ForecastUpdater.fetch("news/" + city.getAdcode() + ".json",
                        new TypeToken<List<ArticleItem>>() {
                        }.getType());
                // postValue passes the list to the main thread from inside the posted task.
                news.postValue(items);
            } catch (Exception e) {
                // On failure news stays null and only the report is made.
                CrashReporter.report(e);
            } finally {
                // on the main thread, after the news posted above
                AsyncWorker.run(params -> newsLoading = false, null);
            }
        });
    }

    public Day15ViewModel.Forecast forecastFor(Locale locale) {
        List<DailyItem> days = dailyLive.getValue();
        // Without daily data the forecast gets an empty list, not null.
        return new Day15ViewModel.Forecast(city, days == null ? new ArrayList<>() : days, locale);
    }

    /**
     * The range of the days ahead, e.g. "未来15天 最高12° 最低-3°"; empty without data.
     */
    public String getDailyDesc() {
        WeatherData data = weather.getValue();
        // Returns an empty string when there is no weather, no daily block, or no days.
        if (data == null || data.getDaily() == null || data.getDaily().getItem().isEmpty()) {
            return "";
        }
        List<WeatherData.BeanDaily.BeanItem> days = data.getDaily().getItem();
        // Seeds max and min with the first day. Example: maxes 10, 12.4 and 8 with mins -2.5, 0
        // and 1 give max 12.4 and min -2.5. Math.round turns these into 12 and -2, because a half
        // rounds up toward positive infinity: "未来3天 最高12° 最低-2°".
        double max = days.get(0).getTemperatureMax();
        double min = days.get(0).getTemperatureMin();
        for (WeatherData.BeanDaily.BeanItem day : days) {
            max = Math.max(max, day.getTemperatureMax());
            min = Math.min(min, day.getTemperatureMin());
        }
        return "未来" + days.size() + "天 最高" + Math.round(max) + "° 最低" + Math.round(min) + "°";
    }

    /**
     * Reads the weather out loud, or pauses the reading.
     */
    public void toggleTts() {
        // While reading, a toggle stops the engine and moves to PAUSE.
        if (ttsState.getValue() == TtsPlayState.PLAY) {
            if (tts != null) {
                tts.stop();
            }
            ttsState.setValue(TtsPlayState.PAUSE);
            return;
        }
        // PLAY is set before speaking because speak() returns early unless the state is PLAY.
        ttsState.setValue(TtsPlayState.PLAY);
        if (tts == null) {
            // On first use the engine is made with the app context, and speaking waits for its
            // init callback. If the user toggles off before that callback, speak() sees PAUSE and
            // says nothing.
            tts = new TextToSpeech(AppContextHolder.getContext(), status -> {
                ttsReady = status == TextToSpeech.SUCCESS;
                speak();
            });
        } else {
            // A paused reading starts over: speak() builds the text again, and QUEUE_FLUSH
            // replaces anything still queued.
            speak();
        }
    }

    private void speak() {
        WeatherData data = weather.getValue();
        if (ttsState.getValue() != TtsPlayState.PLAY) {
            return;
        }
        // An engine whose init failed stays non-null, so every later toggle also ends here at
        // STOP.
        if (!ttsReady || data == null) {
            // nothing can be spoken
            ttsState.setValue(TtsPlayState.STOP);
            return;
        }
        WeatherData.BeanRealtime now = data.getRealtime();
        // Joins the city name, the sky text, the temperature and the air quality name, then the
        // daily range, which may be empty.
        String text = city.getName() + "，" + now.getSkycon().getText() + "，气温" + now.getTemperatureStr()
                + "度，空气" + now.getAqiEnum().getNames() + "。" + getDailyDesc();
        tts.setLanguage(Locale.CHINA);
        // The listener is set again on each speak. Both done and error return the state to STOP,
        // and postValue is used because these callbacks may arrive off the main thread.
        tts.setOnUtteranceProgressListener(new android.speech.tts.UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                ttsState.postValue(TtsPlayState.STOP);
            }

            @Override
            public void onError(String utteranceId) {
                ttsState.postValue(TtsPlayState.STOP);
            }
        });
        // The city's adcode serves as the utterance id.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, city.getAdcode());
    }

    /**
     * Called from WeatherViewModel.onCleared. Clearing tts lets a later toggleTts make a fresh
     * engine; ttsState is left as it is.
     */
    void release() {
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
    }

    public enum CityType {
        GPS, SAVED
    }

    public enum TtsPlayState {
        PLAY, PAUSE, STOP
    }
}

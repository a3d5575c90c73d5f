/*
 * Shows one city's weather on a page picked by its position in the view model's city list.
 * initViews looks up the views, builds the alert list and the scroll header, and wires the click
 * handlers. observeData subscribes to the city list and to the minute rain source. bindCities then
 * hands the presenter at this page's position to setWeatherCity, which subscribes to that
 * presenter's weather, news, TTS state and refresh results. Each observer passes its data into a
 * bind or set method that fills the views. Most handlers read the shared cityPresenter field and
 * do nothing while it is still null.
 */
package app.weather.main.ui.home.weather.page;

import annotation.MaybeNull;
import annotation.NotNull;

import minute.MinuteRainSource;

import callback.Action;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.lib.common.ui.util.AppLogger;
import app.base.lib.common.ui.util.ViewVisibility;
import app.base.lib.common.ui.util.Dimen;
import app.base.lib.common.ui.util.ViewUtils;
import app.base.lib.common.ui.util.DateUtils;
import app.base.lib.adapter.core.ListParent;
import app.common.lib.widget.list.recycler.holder.ItemViewHolder;
import app.weather.main.model.weather.WeatherViewModel;
import app.weather.main.model.weather.WeatherCityPresenter;
import app.weather.main.base.DateChecks;
import app.weather.main.base.BasePage;
import apa.oyuapa.drszkdp.bkqst.HourlyForecast;
import apa.oyuapa.drszkdp.bkqst.Hour24View;
import app.weather.main.widget.view.VideoController;
import app.weather.main.widget.view.CrashReporter;
import app.weather.main.widget.view.MinutesChart;
import app.weather.ui.card.forecast.ForecastCard;
import apa.oyuapa.drszkdp.djrf.gxtwwvj.StatusView;
import app.weather.main.widget.view.MinutesDetailView;
import app.weather.main.data.bean.WeatherData;
import app.weather.main.data.bean.ArticleItem;
import app.weather.main.data.bean.MinuteForecast;
import app.weather.main.forecast.daily.widget.view.DailyForecastView;
import app.weather.main.forecast.daily.widget.view.DayForecast;
import app.weather.main.base.ui.binding.annotation.PageLayout;
import app.weather.main.adapter.ItemListAdapter;
import app.weather.main.time.Clock;
import app.weather.main.scroll.header.ScrollHeaderController;
import app.weather.main.video.player.view.WeatherVideoView;
import app.weather.main.card.life.drawable.GradientBackground;
import app.weather.main.card.life.drawable.ColorBackground;
import app.weather.main.ui.home.widget.LifeIndexPanel;
import app.weather.main.cache.WeatherCache;
import app.weather.main.cache.CityRepository;
import app.weather.main.type.weather.enums.AqiLevel;
import app.weather.main.type.weather.enums.Skycon;
import app.client.ui.widget.VideoLayout;
import app.weather.main.feature.weather.card.view.BarState;
import apa.oyuapa.drszkdp.bkqst.HourlyController;

import com.androidweather.projects.actshare.R;
import com.third.party.tts.widget.TTSView;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import date.DateParser;
import navigation.Router;

/**
 * The view fields are filled by initViews and used by every bind method, so none of those methods
 * may run before initViews.
 */
@PageLayout(R.layout.apak9lhacyz)
public class CityWeatherPage extends BasePage<WeatherViewModel> {
    private View rootView;
    private WeatherVideoView videoView;
    private TextView aqiView;
    private TextView detailView;
    private TextView humidityView;
    private TextView temperatureView;
    private TextView tomorrowTempView;
    private TextView tomorrowWeatherView;
    private TextView todayTempView;
    private TextView titleView;
    private TextView todayWeatherView;
    private TextView weatherView;
    private TextView windValueView;
    private TextView windView;
    /**
     * Built at the end of initLists from the alert recycler and alertAdapter; setAlert hands each
     * new alert list to it.
     */
    private AlertListController alertController;
    private ItemListAdapter<AlertItem> alertAdapter;
    private DailyForecastView dailyView;
    private ErrorHelper errorHelper;
    private FloatView floatView;
    private Hour24View hourlyView;
    private MinutesChart minutesView;
    private MinutesDetailView minutesDetailView;
    private LifeIndexPanel lifeIndexPanel;
    /**
     * The last list given to bindNews, which may be null or empty; the video controller is built
     * from its first item and then given that item.
     */
    private List<ArticleItem> newsList;
    private ScrollHeaderController headerController;
    private TTSView ttsView;
    private View weatherBarView;
    /**
     * Created on the first non-empty news list and reused afterwards; later lists only change its
     * article.
     */
    private VideoController videoController;
    /**
     * Null until bindCities finds an entry for this page's position; it is set only in
     * setWeatherCity.
     */
    private WeatherCityPresenter cityPresenter;


    /**
     * Passes only the context, view model and owner to BasePage; no views are looked up here.
     */
    public CityWeatherPage(@NotNull Context context, WeatherViewModel weatherViewModel, LifecycleOwner lifecycleOwner, CityRepository cityRepository) {
        super(context, weatherViewModel, lifecycleOwner);
    }


    @Override
    public void initViews() {
        // bindCities hides this root view when the city list has no entry for this page's
        // position.
        rootView = findViewById(com.third.party.tts.R.id.ssrlfClayoutRoot);

        minutesView = findViewById(com.third.party.tts.R.id.ssrlfCviewMinutesWeather);
        minutesDetailView = findViewById(com.third.party.tts.R.id.ssrlfCviewMinutesWeatherDetail);
        titleView = findViewById(com.third.party.tts.R.id.ssrlfCviewTQYBTitle2);
        // The helper looks up the same id again under the view it is given. View.findViewById also
        // matches the view it is called on, so the helper ends up with this same status view.
        errorHelper = new ErrorHelper(findViewById(com.third.party.tts.R.id.ssrlfCviewErrorUnifyView));
        temperatureView = findViewById(com.third.party.tts.R.id.ssrlfCviewTemperature);
        aqiView = findViewById(com.third.party.tts.R.id.ssrlfCviewAqi);
        weatherView = findViewById(com.third.party.tts.R.id.ssrlfCviewWeather);
        todayWeatherView = findViewById(com.third.party.tts.R.id.ssrlfCviewWeatherToDay);
        todayTempView = findViewById(com.third.party.tts.R.id.ssrlfCviewTemperatureToDay);
        tomorrowWeatherView = findViewById(com.third.party.tts.R.id.ssrlfCviewWeatherTomorrow);
        tomorrowTempView = findViewById(com.third.party.tts.R.id.ssrlfCviewTemperatureTomorrow);
        humidityView = findViewById(com.third.party.tts.R.id.ssrlfCviewHumidity);
        windView = findViewById(com.third.party.tts.R.id.ssrlfCviewWind);
        windValueView = findViewById(com.third.party.tts.R.id.ssrlfCviewWindValue);
        ttsView = findViewById(com.third.party.tts.R.id.ssrlfCviewTTSView);
        floatView = findViewById(com.third.party.tts.R.id.ssrlfCflBxmFloat);

        dailyView = findViewById(com.third.party.tts.R.id.ssrlfCviewHomeWeather15DayView);
        hourlyView = findViewById(com.third.party.tts.R.id.ssrlfChour24);
        detailView = findViewById(com.third.party.tts.R.id.ssrlfCview15DayDetail);
        weatherBarView = findViewById(com.third.party.tts.R.id.ssrlfCviewWeatherBar);
        ViewUtils.setShown(weatherBarView, true);
        lifeIndexPanel = new LifeIndexPanel(this);

        // Both calls read views looked up above, such as floatView, dailyView and hourlyView, so
        // they must stay after the lookups.
        initLists();
        bindClicks();
    }

    private void bindClicks() {
        // One listener serves the AQI label, the three day-detail click areas and the float view;
        // onViewClick tells them apart by view id.
        View.OnClickListener clicks = this::onViewClick;
        findViewById(com.third.party.tts.R.id.ssrlfCviewAqi).setOnClickListener(clicks);
        findViewById(com.third.party.tts.R.id.ssrlfCclickTodayWeatherDetail).setOnClickListener(clicks);
        findViewById(com.third.party.tts.R.id.ssrlfCclickTodayWeatherBy15Day).setOnClickListener(clicks);
        findViewById(com.third.party.tts.R.id.ssrlfCclickTomorrowWeatherBy15Day).setOnClickListener(clicks);
        floatView.setOnClickListener(clicks);
        // Day clicks need no page state, so a static method opens the tapped day's time.
        dailyView.setOnClickWeatherListener(CityWeatherPage::openDay);
        // The TTS view goes to onFloatClick, which toggles TTS playback, not to the shared view
        // listener.
        ttsView.setOnClickListener(this::onFloatClick);
    }

    private void initLists() {
        SwipeRefreshLayout swipeRefreshLayout = findViewById(com.third.party.tts.R.id.ssrlfCviewSwipeRefreshLayout);
        // The swipe layout is captured so the handler can clear its spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> onSwipeRefresh(swipeRefreshLayout));
        hourlyView.setScrollListener(new ForecastCard.HourScrollListener() {
            public boolean scrolled = false;

            @Override
            public void onHourScrolled() {
                if (scrolled) {
                    return;
                }
                scrolled = true;
            }
        });
        dailyView.setOnUserScrollListener(new DailyForecastView.UserScrollListener() {
            public boolean scrolled = false;

            @Override
            public void onUserScroll() {
                if (scrolled) {
                    return;
                }
                scrolled = true;
            }
        });
        RecyclerView alertRecyclerView = findViewById(com.third.party.tts.R.id.ssrlfCviewAlertRecyclerView);
        alertRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        alertAdapter = new ItemListAdapter<>();
        alertRecyclerView.setAdapter(alertAdapter);
        alertRecyclerView.setItemAnimator(new DefaultItemAnimator());
        alertRecyclerView.addItemDecoration(new SpacingDecoration());
        alertAdapter.setOnItemClickListener(this::onAlertClick);
        // The header tracks the scroll view and the weather bar; its progress over the range set
        // next goes to onHeaderProgress.
        headerController = new ScrollHeaderController(findViewById(com.third.party.tts.R.id.ssrlfCviewScrollView), weatherBarView);
        headerController.setRange(Dimen.dp(0.0F), Dimen.dp(30.0F));
        headerController.setOnProgressListener(this::onHeaderProgress);
        headerController.attach(this);
        new HourlyController(hourlyView, getOwner());

        // getVideoView caches the lookup and sets the placeholder once; bindNews later reads the
        // videoView field directly and depends on it being set here.
        videoView = getVideoView();
        alertController = new AlertListController(alertRecyclerView, alertAdapter);
    }

    @Override
    public void observeData() {
        // refreshVideo returns without doing anything while no presenter is set.
        refreshVideo();
        observe(getViewMode().cityListLive, cityListObserver);
        // getInstance may return null; the minute chart then never receives data.
        MinuteRainSource rainSource = MinuteRainSource.getInstance();
        if (rainSource != null) {
            observe(rainSource.minuteForecast, minuteObserver);
        }
    }

    /**
     * Null until a presenter is set, and also whenever that presenter has no city.
     */
    public CityInfo getCity() {
        return cityPresenter == null ? null : cityPresenter.getCity();
    }


    @Override
    public void onResume() {
        refreshVideo();
    }

    /**
     * Lazy lookup: the view is found and given its placeholder only on the first call.
     */
    private WeatherVideoView getVideoView() {
        if (videoView == null) {
            videoView = findViewById(com.third.party.tts.R.id.ssrlfCweatherVideo);
            videoView.setPlaceholder(com.third.party.tts.R.drawable.bg_weather_video_defualt);
        }
        return videoView;
    }

    /**
     * Asks the presenter to refresh the video only when it says a refresh is due; it is called
     * after city, weather and refresh-result updates and on resume.
     */
    public void refreshVideo() {
        if (cityPresenter == null) {
            return;
        }
        if (!cityPresenter.shouldRefreshVideo()) {
            return;
        }
        cityPresenter.refreshVideo();
    }

    private void bindCities(List<WeatherCityPresenter> it) {
        // Position is a zero-based index. With three presenters, position 2 takes the third one
        // and position 3 hides the root. When the root is hidden, cityPresenter keeps whatever it
        // held before.
        if (it.size() <= getPosition()) {
            ViewVisibility.setVisibility(rootView, View.INVISIBLE);
        } else {
            ViewVisibility.setVisibility(rootView, View.VISIBLE);
            setWeatherCity(it.get(getPosition()));
        }
        refreshVideo();
    }

    private static void openDay(DayForecast dayForecast) {
        Router.openDay(dayForecast.getTime());
    }

    /**
     * City and weather are read once, before the switch. Each case checks them for null and does
     * nothing when data is missing.
     */
    private void onViewClick(View view) {
        CityInfo currentCity = getCity();
        WeatherData currentData = cityPresenter == null ? null : cityPresenter.weather.getValue();
        Activity activity = getActivity();
        switch (view.getId()) {
            case com.third.party.tts.R.id.ssrlfCviewAqi: {
                // The AQI screen also needs an Activity, which getActivity gives only when the
                // context is one.
                if (currentCity == null || currentData == null || activity == null) {
                    break;
                }
                Router.openAqi(activity, currentData, currentCity);
                break;
            }
            case com.third.party.tts.R.id.ssrlfCclickTodayWeatherDetail:
            case com.third.party.tts.R.id.ssrlfCclickTodayWeatherBy15Day: {
                if (currentCity == null || currentData == null) {
                    break;
                }
                // Opens the date of today's daily item. When there is no such item, it opens the
                // current time itself.
                Clock clock = Clock.instance;
                WeatherData.BeanDaily.BeanItem forecast = currentData.getToDayDaily(clock.now());
                if (forecast == null) {
                    Router.openDay(clock.now());
                    break;
                }
                Router.openDay(DateParser.INSTANCE.parse(forecast.getDate()));
                break;
            }
            case com.third.party.tts.R.id.ssrlfCclickTomorrowWeatherBy15Day: {
                if (currentCity == null || currentData == null) {
                    break;
                }
                // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day. The product is computed in int and
                // fits, and is then widened to long.
                long offset = 24 * 60 * 60 * 1000;
                Clock clock = Clock.instance;
                WeatherData.BeanDaily.BeanItem forecast = currentData.getToDayDaily(clock.now() + offset);
                if (forecast == null) {
                    // With no daily item for tomorrow, this opens now plus one day.
                    Router.openDay(clock.now() + offset);
                    break;
                }
                Router.openDay(DateParser.INSTANCE.parse(forecast.getDate()));
                break;
            }
            // The float view only writes a log line.
            case com.third.party.tts.R.id.ssrlfCflBxmFloat:
                AppLogger.print("点击了float");
                break;
        }
    }

    /**
     * Without a presenter, a tap on the TTS view is ignored.
     */
    private void onFloatClick(View view) {
        if (cityPresenter == null) {
            return;
        }
        cityPresenter.toggleTts();
    }

    /**
     * The spinner is cleared at once, so it does not stay visible while the refresh runs.
     */
    private void onSwipeRefresh(SwipeRefreshLayout it) {
        it.setRefreshing(false);
        AppLogger.debug("天气刷新", "下拉刷新");
        requestRefresh();
    }

    /**
     * The alert adapter holds only AlertItem entries, so the holder's item is cast to AlertItem.
     */
    private void onAlertClick(ListParent listParent, ItemViewHolder itemHolder, View view, int position) {
        AlertItem alertItem = (AlertItem) itemHolder.getItem();
        Router.openAlert(getActivity(), alertItem.getData(), cityPresenter.getCity());
    }

    /**
     * Only a progress of exactly 1.0 selects BAR_SHOW; any lower value, such as 0.99, selects TOP.
     */
    private void onHeaderProgress(float it) {
        if (cityPresenter != null) {
            cityPresenter.setHeaderMode(it == 1.0f ? BarState.BAR_SHOW : BarState.TOP);
        }
    }

    private void refreshViewMode() {
        getViewMode().refresh();
    }

    /**
     * Every refresh path goes through here and does nothing without a presenter.
     */
    private void requestRefresh() {
        if (cityPresenter != null) {
            cityPresenter.refresh();
        }
    }

    /**
     * The header AQI label takes its level from the raw realtime value and gets a gradient
     * background. The today cell uses the realtime enum with a flat colour, and the tomorrow cell
     * uses the daily item's enum.
     */
    private void bindWeather(CityInfo it, WeatherData data) {
        WeatherData.BeanRealtime weatherData = data.getRealtime();
        AqiLevel currentAqi = AqiLevel.Companion.fromValue(weatherData.getAqi().getValue());
        temperatureView.setText(weatherData.getTemperatureStr());
        weatherView.setText(weatherData.getSkycon().getText());
        aqiView.setText(MessageFormat.format("空气{0}", currentAqi.getNames()));
        GradientBackground aqiBackground = new GradientBackground(currentAqi.getColorGradientStart(), currentAqi.getColorGradientEnd());
        aqiView.setBackground(aqiBackground);
        humidityView.setText(weatherData.getHumidityFormat());
        windView.setText(weatherData.getDirection().getDesc());
        // The number pattern "0" prints no decimals and rounds, so a level of 3.6 shows as 4.
        windValueView.setText(MessageFormat.format("{0,number,0}级", weatherData.getSpeed().getLevel()));
        Clock clock = Clock.instance;
        WeatherData.BeanDaily.BeanItem forecast = data.getToDayDaily(clock.now());
        // When today's item is missing, only the weather and temperature show "-"; the today AQI
        // view keeps its previous text and background.
        if (forecast == null) {
            todayWeatherView.setText("-");
            todayTempView.setText("-");
        } else {
            todayTempView.setText(MessageFormat.format("{0,number,0}°/{1,number,0}°",
                    forecast.getTemperatureMax(),
                    forecast.getTemperatureMin()
            ));
            todayWeatherView.setText(forecast.get15SkyconAllDay());
            AqiLevel aqiLevel = data.getRealtime().getAqiEnum();
            TextView todayAqiView = findViewById(com.third.party.tts.R.id.ssrlfCviewToDayAQIValue);
            todayAqiView.setText(aqiLevel.getNames());
            ColorBackground todayAqiBackground = new ColorBackground(aqiLevel.getColor());
            todayAqiView.setBackground(todayAqiBackground);
        }
        // Tomorrow is looked up as the current time plus one day, as the same lookup in
        // onViewClick does.
        long offset = 24 * 60 * 60 * 1000;
        WeatherData.BeanDaily.BeanItem tomorrowForecast = data.getToDayDaily(clock.now() + offset);
        if (tomorrowForecast == null) {
            tomorrowWeatherView.setText("-");
            tomorrowTempView.setText("-");
        } else {
            tomorrowWeatherView.setText(tomorrowForecast.get15SkyconAllDay());
            tomorrowTempView.setText(MessageFormat.format("{0,number,0}°/{1,number,0}°",
                    tomorrowForecast.getTemperatureMax(),
                    tomorrowForecast.getTemperatureMin()
            ));
            AqiLevel tomorrowAqi = tomorrowForecast.getAqiEnum();
            TextView tomorrowAqiView = findViewById(com.third.party.tts.R.id.ssrlfCviewTomorrowAQIValue);
            tomorrowAqiView.setText(tomorrowAqi.getNames());
            ColorBackground background = new ColorBackground(tomorrowAqi.getColor());
            tomorrowAqiView.setBackground(background);
        }
    }

    /**
     * Only a presenter whose city type is GPS shows the minute chart; with no presenter or any
     * other type, both views are hidden.
     */
    private void bindMinutes(MinuteForecast it) {
        boolean isLocate = cityPresenter != null && (cityPresenter.getCityType() == WeatherCityPresenter.CityType.GPS);
        if (!isLocate) {
            minutesView.setVisibility(View.GONE);
            minutesDetailView.setVisibility(View.GONE);
            return;
        }
        minutesView.setVisibility(View.VISIBLE);
        minutesDetailView.setVisibility(View.VISIBLE);
        MinuteRainSource mapper = MinuteRainSource.getInstance();
        MinuteForecast.Type type = it.getType();
        // Each two-hour precipitation value becomes one chart point, labelled by the rain source's
        // label for the same index, so n values give n points.
        float[] values = it.getPrecipitation_2h();

        ArrayList<MinutesChart.Point> points = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            points.add(new MinutesChart.Point(mapper.labelAt(i), values[i]));
        }
        minutesDetailView.setText(it.getDescription());
        minutesView.setData(type, points);
    }

    private void bindNews(List<ArticleItem> it) {
        this.newsList = it;
        // With no article the headline is cleared and the video stops.
        if (it == null || it.isEmpty()) {
            titleView.setText("");
            getVideoView().setActive(false);
            return;
        }
        ArticleItem item = it.get(0);
        String title = item.title;
        // The non-greedy pattern removes each tag separately, so "<b>Rain</b> today" becomes "Rain
        // today".
        title = title.replaceAll("<.*?>", "");
        String dayTime = "";
        // Markers are checked in a fixed order, and the first one found wins. When none is found,
        // dayTime stays empty and the headline ends in "()".
        if (title.contains("早")) {
            dayTime = "早";
        } else if (title.contains("午")) {
            dayTime = "午";
        } else if (title.contains("晚")) {
            dayTime = "晚";
        }
        // pub_time is parsed with the full date-time pattern and shown only as month and day.
        long pubTime = DateUtils.parse(item.pub_time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        String city = ArticleItem.getCityByAdcode(item.adcode);
        String dateText = DateUtils.format(pubTime, new SimpleDateFormat("M月d日"));

        String cityAndData = city + " " + dateText;
        // Headline layout: the city from the adcode, a space, the date text, then the marker in
        // parentheses.
        String headline = cityAndData + "(" + dayTime + ")";
        titleView.setText(headline);
        // Failures while building the video controller are reported and swallowed, so the headline
        // set above stays.
        // The page keeps one controller, which follows its current article.
        try {
            videoView.setActive(true);
            if (videoController == null) {
                VideoLayout layout = findViewById(com.third.party.tts.R.id.ssrlfClayoutVideo);
                videoController = new VideoController(
                        getContext(),
                        getOwner(),
                        layout,
                        getVideoView(),
                        newsList.get(0)
                );
            }
            videoController.setArticle(newsList.get(0));
        } catch (Exception ex) {
            CrashReporter.report(ex);
        }
    }

    /**
     * Any state other than PAUSE or PLAY, null included, shows the stopped look.
     */
    private void bindTtsState(WeatherCityPresenter.TtsPlayState state) {
        if (state == WeatherCityPresenter.TtsPlayState.PAUSE) {
            ttsView.showPaused();
        } else if (state == WeatherCityPresenter.TtsPlayState.PLAY) {
            ttsView.showPlaying();
        } else {
            ttsView.showStopped();
        }
    }

    private void onRetryClick() {
        AppLogger.debug("天气刷新", "点击重试按钮");
        requestRefresh();
    }

    /**
     * A failed refresh shows the retry view only when there is no weather to show; with weather
     * already present, the failure leaves the page unchanged. The video check runs in every case.
     */
    private void onRefreshResult(RefreshResult it) {
        if (it.getState() == RefreshState.REFRESH_FAILURE) {
            if (cityPresenter != null && cityPresenter.weather.getValue() == null) {
                errorHelper.showWithButton(it.getError().getMessage(), "点击重试",
                        this::onRetryClick);
            }
        }
        refreshVideo();
    }

    /**
     * Returns null when the context is not itself an Activity, for example a wrapper around one.
     */
    @MaybeNull
    private Activity getActivity() {
        if (getContext() == null) {
            return null;
        }
        return (getContext() instanceof Activity) ? (Activity) getContext() : null;
    }

    /**
     * Builds the class's simple name twice: "CityWeatherPage" gives
     * "CityWeatherPageCityWeatherPage". An empty simple name, as on an anonymous subclass, is
     * returned unchanged.
     */
    public String classTag() {
        classTagSuffix();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Returns the same doubled simple name as classTag.
     */
    public String classTagSuffix() {
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Subscribes this page to the presenter's refresh result, weather, news and TTS state, in place
     * of the previous city's. It runs on every city list emission that reaches this position.
     */
    private void setWeatherCity(WeatherCityPresenter city) {
        // The field is replaced before the observers are added, so getCity inside them already
        // reads the new city.
        this.cityPresenter = city;
        // until the city's news arrives, the page shows none
        bindNews(null);
        observe(cityPresenter.refreshResult, errorObserver);
        observe(cityPresenter.weather, weatherObserver);
        observe(cityPresenter.news, newsObserver);
        observe(cityPresenter.ttsState, ttsStateObserver);
    }

    /**
     * Fed by the current presenter's weather LiveData, which is subscribed in setWeatherCity.
     */
    private final Observer<WeatherData> weatherObserver = new Observer<WeatherData>() {
        @Override
        public void onChanged(WeatherData data) {
            AppLogger.debug("天气首页数据更新",
                    MessageFormat.format(":City:{0} , Data:{1}", getCity(), data));
            // A missing city or missing data shows only the loading message; no refresh is
            // requested from this branch.
            if (getCity() == null || data == null) {
                errorHelper.showMessage("加载中..");
            } else {
                updateWeather(getCity(), data);
            }
            refreshVideo();
        }

        // Binds all weather sections in order after hiding the status view. With null data it
        // shows a loading message and requests a refresh instead.
        public void updateWeather(CityInfo city, WeatherData data) {
            if (data != null) {
                AppLogger.info("天气数据更新", "更新天气数据");
                errorHelper.hide();
                bindWeather(city, data);
                setShzs(data);
                set24hour(data);
                set15day(data);
                setAlert(data);

                Skycon skycon = data.getRealtime().getSkycon();
                // The bar gets a fixed colour, while the minute detail gradient follows the
                // realtime sky condition.
                weatherBarView.setBackgroundColor(0xFF737FFF);
                minutesDetailView.setGradient(skycon.getStaticstyle().getImage_color(), skycon.getStaticstyle().getImage_subcolor());
                Clock clock = Clock.instance;
                // Age of the cached data for this city. Data updated 90 minutes ago gives
                // 5,400,000 ms, which is above 3,600,000 and triggers a refresh. Math.abs also
                // catches an update time later than now by more than an hour.
                long timeDelta = clock.now() - WeatherCache.Companion.getInstance().getUpdateTime(city);
                if (Math.abs(timeDelta) > 60 * 60 * 1000) {
                    AppLogger.debug("天气刷新", "天气缓存超时");
                    requestRefresh();
                }
            } else {//If data is null
                AppLogger.debug("天气数据更新", "没有天气数据");
                errorHelper.showMessage("正在加载数据...");
                requestRefresh();
            }
        }
    };


    private final Observer<RefreshResult> errorObserver = this::onRefreshResult;

    /**
     * Dates are matched as yyyy-MM-dd strings in the default time zone. Today's item takes wind
     * and AQI from realtime data, using the speed's level. Every other day uses its own average
     * direction, average speed value and AQI.
     */
    private void set15day(WeatherData data) {
        ArrayList<DayForecast> daysData = new ArrayList<>();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Clock clock = Clock.instance;
        String today = DateUtils.format(clock.now(), dateFormat);
        for (WeatherData.BeanDaily.BeanItem item : data.getDaily().getItem()) {
            String date = DateUtils.format(item.getTime(), dateFormat);
            if (today.equals(date)) {
                WeatherData.BeanRealtime rt = data.getRealtime();
                AqiLevel aqi = rt.getAqiEnum();
                DayForecast dayForecast = new DayForecast(
                        item.getTime(),
                        item.getSkycon_08h_20h().getText(),
                        item.getSkycon_20h_32h().getText(),
                        item.getSkycon_08h_20h().getLogo().getIconRes(),
                        item.getSkycon_20h_32h().getLogo().getIconRes(),
                        item.getTemperatureMax(),
                        item.getTemperatureMin(),
                        rt.getDirection().getDesc(),
                        rt.getSpeed().getLevel(),
                        aqi.getNames(),
                        aqi.getColor());
                daysData.add(dayForecast);
            } else {
                AqiLevel aqiVal = AqiLevel.Companion.fromValue(item.getAqi().getValue());
                DayForecast dayForecast = new DayForecast(
                        item.getTime(),
                        item.getSkycon_08h_20h().getText(),
                        item.getSkycon_20h_32h().getText(),
                        item.getSkycon_08h_20h().getLogo().getIconRes(),
                        item.getSkycon_20h_32h().getLogo().getIconRes(),
                        item.getTemperatureMax(),
                        item.getTemperatureMin(),
                        item.getDirection_avg().getDesc(),
                        item.getSpeed_avg().getValue(),
                        aqiVal.getNames(),
                        aqiVal.getColor());
                daysData.add(dayForecast);
            }
        }
        dailyView.setData(daysData);
        // The description text is shown only when a presenter exists; otherwise the view is hidden
        // but keeps its space.
        if (cityPresenter != null) {
            detailView.setVisibility(View.VISIBLE);
            detailView.setText(cityPresenter.getDailyDesc());
        } else {
            detailView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns without touching the chart when hourly data, realtime data or its astro block is
     * missing, so the chart keeps its last data.
     */
    private void set24hour(WeatherData data) {
        if (data == null) {
            return;
        }
        if (data.getHourly() == null) {
            return;
        }
        if (data.getRealtime() == null) {
            return;
        }
        WeatherData.BeanDaily.BeanItem.BeanAstro astro = data.getRealtime().getAstro();
        if (astro == null) {
            return;
        }
        HourlyForecast forecast = new HourlyForecast();
        for (int i = 0; i < data.getHourly().getItem().size(); i++) {
            WeatherData.BeanHourly.BeanItem hi = data.getHourly().getItem().get(i);
            HourlyForecast.ForecastHour fh = new HourlyForecast.ForecastHour();
            WeatherData.BeanDaily.BeanItem.BeanAqi aqi = null;
            WeatherData.BeanHourly.BeanItem.BeanCloudrate cr = null;
            WeatherData.BeanRealtime.BeanSpeed speed = null;
            // For the current hour, AQI and wind speed come from realtime data; the cloud rate
            // comes from the hourly item in both cases.
            boolean isCurrent = DateChecks.isCurrentHour(hi.getDate());
            if (isCurrent) {
                WeatherData.BeanRealtime rt = data.getRealtime();
                aqi = rt.getAqi();
                cr = hi.getCloudrate();
                speed = rt.getSpeed();
            } else {
                aqi = hi.getAqi();
                cr = hi.getCloudrate();
                speed = hi.getWindSpeed();
            }
            // Value and level both take the chosen aqi value. Description and colours come from
            // the hourly item's own enum, even for the current hour.
            if (aqi != null) {
                fh.mAqiDesc = hi.getAqiEnum().getNames();
                fh.mAqiValue = (int) aqi.getValue();
                fh.mAqiLevel = (int) aqi.getValue();
                fh.mAqiLevelColor = hi.getAqiEnum().getColor();
                fh.mAqiLevelColorLight = hi.getAqiEnum().getColor();
            }
            if (cr != null) {
                fh.mCloudCover = (int) cr.getValue();
            }
            fh.mIcon = hi.getSkycon().getLogo().getIconRes();
            fh.mCondition = hi.getSkycon().getText();
            fh.mTemperature = hi.getTemperature();
            fh.mPredictTime = hi.getDate();

            if (speed != null) {
                fh.mWindLevel = speed.getWindLevel();
                // The level is multiplied by 3.6 and the cast truncates: a level of 2.5 gives 9.
                fh.mWindSpeed = (int) (speed.getLevel() * 3.6);
                fh.mWindDir = speed.getDesc();
            } else {
                fh.mWindLevel = "无";
                fh.mWindSpeed = 0;
                fh.mWindDir = "无";
            }
            forecast.mForecastHour.add(fh);
            // Stops at 24 entries: 48 hourly items give 24 points, while fewer items give one
            // point each.
            if (forecast.mForecastHour.size() == 24) {
                break;
            }
        }
        forecast.mDesc = data.getHourly().getDescription();
        Clock clock = Clock.instance;
        hourlyView.setForecastData(forecast,
                astro.getSunrise(),
                astro.getSunset(),
                clock.now());

    }

    public void warmUpLoop() {
        for (int i = 0; i < 19; i++) {
        }
    }

    public void warmUp() {
        for (int i = 0; i < 91; i++) {
        }
    }

    /**
     * A missing alert block, a null item list or an empty one all pass an empty list to the
     * controller.
     */
    private void setAlert(WeatherData data) {
        WeatherData.BeanAlert alerts = data.getAlert();
        ArrayList<AlertItem> alertItems = new ArrayList<>();
        if (alerts != null) {
            List<WeatherData.BeanAlert.BeanItem> items = alerts.getItem();
            if (items != null && !items.isEmpty()) {
                for (WeatherData.BeanAlert.BeanItem item : items) {
                    alertItems.add(new AlertItem(item));
                }
            }
        }
        alertController.setAlerts(alertItems);
        alertItems.isEmpty();
    }

    /**
     * Passes only the realtime part of the weather to the life index panel.
     */
    private void setShzs(WeatherData data) {
        WeatherData.BeanRealtime realtime = data.getRealtime();
        lifeIndexPanel.bindRealtimeItem(realtime);
    }

    /**
     * Each observer is a single final instance, so every observe call for a source uses the same
     * object.
     */
    private final Observer<List<ArticleItem>> newsObserver = this::bindNews;

    private final Observer<List<WeatherCityPresenter>> cityListObserver = this::bindCities;

    private final Observer<MinuteForecast> minuteObserver = this::bindMinutes;

    private final Observer<WeatherCityPresenter.TtsPlayState> ttsStateObserver = this::bindTtsState;

    /**
     * A error view helper
     */
    public final class ErrorHelper {

        /**
         * The status view that shows the loading, error and retry states over the page.
         */
        private StatusView view;

        /**
         * Starts hidden; nothing is shown until a message is set.
         */
        public ErrorHelper(View parent) {
            view = parent.findViewById(com.third.party.tts.R.id.ssrlfCviewErrorUnifyView);
            view.setShowBackground(true);
            hide();
        }

        /**
         * Hides the status view's content and shows only the message.
         */
        private void showMessage(String message) {
            show();
            view.hideContent();
            view.setMessage(message);
        }

        /**
         * Each call installs a new click listener, so the button runs the action from the latest
         * call.
         */
        private void showWithButton(String message, String buttonText, final Action action) {
            show();
            view.hideContent();
            view.setMessage(message);
            view.setButtonText(buttonText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.call();
                }
            });
        }

        private void show() {
            view.setShow(true);
        }

        /**
         * Hides the status view; updateWeather calls this before binding new data.
         */
        public void hide() {
            view.setShow(false);
        }
    }

}

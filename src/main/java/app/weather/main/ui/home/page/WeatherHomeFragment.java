/*
 * Home screen that pages through the saved cities' weather. onViewCreated finds the views, builds
 * the ActionBar, then sets up the pager adapter, click handlers and LiveData observers, in that
 * order. City-list changes set the page count, and current-page changes move the pager; both
 * rebind the ActionBar to the current city. That city's realtime, refresh, daily, weather and
 * bar-state data then reach the top bar through small observer classes. Swipes feed back into the
 * view model's page and the 15-day forecast, and cards are built on demand through CardFactory.
 */
package app.weather.main.ui.home.page;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.lib.common.android.ui.util.ViewVisibility;
import app.lib.common.android.ui.util.WindowUtils;
import app.weather.main.model.weather.WeatherCityPresenter;
import app.weather.main.model.weather.WeatherViewModel;
import app.weather.main.ad.AdAllotManager;
import app.weather.main.data.bean.DailyItem;
import app.weather.main.data.bean.WeatherRealtime;
import app.weather.main.base.ui.binding.annotation.PageLayout;
import app.weather.main.util.AppSettings;
import app.weather.main.util.DrawableUtils;
import app.weather.main.feature.weather.card.view.BarState;
import app.weather.main.feature.weather.card.view.RefreshBanner;
import app.weather.main.feature.weather.card.view.WeatherCard;
import app.weather.main.common.base.BaseFragment;
import app.weather.main.common.base.WeatherViewPager;
import app.weather.main.widget.image.refresh.RefreshImageView;
import app.weather.main.forecast.QuadTextItem;
import app.weather.main.adapter.WeatherPagerAdapter;
import app.weather.main.type.weather.enums.Skycon;
import app.weather.main.view.PageIndicator;
import app.weather.main.view.WeatherBackgroundView;
import app.weather.main.view.WeatherMediaSource;

import com.androidweather.projects.actshare.R;

import java.util.List;

import forecast.Day15ViewModel;
import launcher.CityManagerLauncher;
import livedata.LiveDataBinder;

@PageLayout(R.layout.fragment_weather_home)
public class WeatherHomeFragment extends BaseFragment<ViewDataBinding> {

    /**
     * Container of the back-to-weather bar; it must be assigned before ActionBar is constructed,
     * because the ActionBar constructor looks up backWeatherIcon and backWeatherTitle inside it.
     */
    private View mV_ActionBarView_BackWeatherFromFeedFlow;

    private WeatherViewPager mV_ViewPager;
    private ActionBar mActionBar;
    private WeatherPagerAdapter mWeatherAdapter;
    private WeatherBackgroundView mWeatherBackgroundView;

    /**
     * Four QuadTextItem entries are supplied here. Each card built in createWeatherCard receives the
     * result of one get() call.
     */
    private final AdAllotManager<QuadTextItem> mAdAllotManager = new AdAllotManager<>(
        new QuadTextItem("", "", "", ""), new QuadTextItem("", "", "", ""),
        new QuadTextItem("", "", "", ""), new QuadTextItem("", "", "", "")
    );

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getContext() == null) {
            return;
        }

        mV_ViewPager = view.findViewById(com.third.party.tts.R.id.ssrlfCviewViewPager);
        mV_ActionBarView_BackWeatherFromFeedFlow = findViewById(com.third.party.tts.R.id.ssrlfClayoutBackWeather);

        // Created after the back-weather container is found and before initView, which calls
        // attachPager on it, and before initObserve, whose callbacks call setPageCount and
        // bindWeatherData.
        mActionBar = new ActionBar(view, getViewLifecycleOwner());
        mWeatherBackgroundView = findViewById(com.third.party.tts.R.id.ssrlfCviewWeatherBackground);
        // Uses the fragment's own lifecycle, while the adapter, ActionBar and observers use the
        // view lifecycle owner.
        mWeatherBackgroundView.setLifecycle(getLifecycle());

        // initView must run before initObserve: the observers call setCount on mWeatherAdapter and
        // setCurrentItem on the pager, both set up there.
        initView();
        initClick();
        initObserve();
    }

    /**
     * The adapter gets a CardFactory, so each page card comes from createWeatherCard; swipes push
     * the new position into the view model and refresh the 15-day forecast.
     */
    private void initView() {
        mWeatherAdapter = new WeatherPagerAdapter(
            mV_ViewPager,
            getWeatherViewModel(),
            getViewLifecycleOwner(),
            new CardFactory(this)
        );
        mV_ViewPager.setAdapter(mWeatherAdapter);
        mV_ViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                WeatherViewModel viewModel = getWeatherViewModel();
                viewModel.setPage(position);

                WeatherCityPresenter weatherDetails = viewModel.getCurrentCity();
                // With no current city, the 15-day forecast is left unchanged.
                if (weatherDetails != null) {
                    // The forecast is taken in the locale AppSettings currently holds.
                    getDay15ViewModel().setForecast(weatherDetails.forecastFor(AppSettings.LOCALE.current()));
                }
            }
        });
        mActionBar.attachPager(mV_ViewPager);
    }

    /**
     * Both observers use the view lifecycle owner, so they are removed when the view is destroyed
     * and added again on the next onViewCreated.
     */
    private void initObserve() {
        WeatherViewModel viewModel = getWeatherViewModel();
        viewModel.cityListLive.observe(this.getViewLifecycleOwner(), new WeatherListObserver(this, viewModel));
        // Page changes from the view model move the pager and rebind the ActionBar to the city at
        // that page.
        viewModel.currentPageLive.observe(this.getViewLifecycleOwner(), new PageSelectObserver(this, viewModel));
    }

    private void initClick() {
        findViewById(com.third.party.tts.R.id.ssrlfCviewCityManager).setOnClickListener(new CityManagerClickListener(this));
        // The ssrlfCviewCovid19 view is hidden every time the view is created, whatever the layout
        // sets.
        findViewById(com.third.party.tts.R.id.ssrlfCviewCovid19).setVisibility(View.GONE);
    }

    public void pauseHomeMid() {
        for (int i = 0; i < 58; i++) {}
    }

    public void pauseHomeShort() {
        for (int i = 0; i < 17; i++) {}
    }

    public void pauseHomeLong() {
        for (int i = 0; i < 76; i++) {}
    }

    /**
     * Reached from CityManagerClickListener; the clicked view is not read, and navigation goes
     * through CityManagerLauncher with the hosting activity.
     */
    private void onCityManagerClick(View view) {
        CityManagerLauncher.open(getActivity());
    }


    /**
     * Runs on each city-list emission: the adapter and indicator are sized from the list, then the
     * ActionBar is rebound. For example, three cities give count 3 and show the indicator, while
     * one city hides it.
     */
    private void onWeatherListChanged(WeatherViewModel viewModel, List<WeatherCityPresenter> result) {
        final int itemCount = result.size();
        mWeatherAdapter.setCount(itemCount);
        mActionBar.setPageCount(itemCount);
        // The city at the current page can differ after a list change, so the bar's LiveData
        // bindings are renewed or, with no current city, released.
        mActionBar.bindWeatherData(viewModel);
    }

    /**
     * setCurrentItem unboxes pageToBe, so a null page throws NullPointerException.
     */
    private void onSelectedPageChanged(WeatherViewModel viewModel, Integer pageToBe) {
        mV_ViewPager.setCurrentItem(pageToBe);
        mActionBar.bindWeatherData(viewModel);
    }

    /**
     * Called through CardFactory.invoke and forwardCreateCard whenever WeatherPagerAdapter needs a
     * card; context, view model and lifecycle owner are passed through unchanged.
     */
    private WeatherCard createWeatherCard(Context context, WeatherViewModel viewModel, LifecycleOwner lifecycleOwner) {
        return new WeatherCard(context, viewModel, lifecycleOwner, mAdAllotManager.get());
    }

    /**
     * Runs describeHomeSecond, which runs describeHomeThird, ignores both results and returns the
     * simple name doubled, "WeatherHomeFragmentWeatherHomeFragment"; a subclass yields its own
     * name.
     */
    public String describeHomeFirst() {
        describeHomeSecond();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    public String describeHomeSecond() {
        describeHomeThird();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    public String describeHomeThird() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    public Day15ViewModel getDay15ViewModel() {
        return getViewModelAtActivity(Day15ViewModel.class);
    }

    public WeatherViewModel getWeatherViewModel() {
        return getViewModelAtActivity(WeatherViewModel.class);
    }

    /**
     * Reapplies the status-bar style the pager reports each time the fragment resumes, then
     * resumes the card currently shown, if any.
     */
    @Override
    public void onResume() {
        super.onResume();

        WindowUtils.applyStatusBar(getActivity(), mV_ViewPager.getStatusBarStyle());
        WeatherCard weatherCard = mWeatherAdapter.getCurrentCard();
        if (weatherCard != null) {
            weatherCard.resume();
        }
    }

    /**
     * These static forwarders let the separate observer and listener classes reach the fragment's
     * private handlers; each passes its arguments through unchanged.
     */
    public static void forwardSelectedPage(WeatherHomeFragment fragment, WeatherViewModel weatherViewModel, Integer pageToBe) {
        fragment.onSelectedPageChanged(weatherViewModel, pageToBe);
    }

    public static void forwardCityManagerClick(WeatherHomeFragment fragment, View view) {
        fragment.onCityManagerClick(view);
    }

    public static void forwardWeatherList(WeatherHomeFragment fragment, WeatherViewModel weatherViewModel, List<WeatherCityPresenter> result) {
        fragment.onWeatherListChanged(weatherViewModel, result);
    }

    public static WeatherCard forwardCreateCard(WeatherHomeFragment fragment, Context context, WeatherViewModel weatherViewModel, LifecycleOwner lifecycleOwner) {
        return fragment.createWeatherCard(context, weatherViewModel, lifecycleOwner);
    }

    /**
     * Holds the top-bar and back-to-weather views for the current city. bindWeatherData subscribes
     * the observer fields to that city's LiveData through liveDataBinder, and each observer calls
     * back into a private bind method here. It reads the fragment's
     * mV_ActionBarView_BackWeatherFromFeedFlow and mWeatherBackgroundView, so those must be set
     * before it is built or updated.
     */
    public final class ActionBar {

        public View actionBarView;

        public TextView cityName;
        public View gpsIcon;
        public TextView temperatureText;
        public ImageView weatherIcon;
        public ImageView addIcon;
        public PageIndicator pagerIndicator;

        public View refreshLayout;
        public RefreshImageView refreshIcon;
        public TextView refreshTitle;

        public ImageView backWeatherIcon;
        public TextView backWeatherTitle;

        public ViewPager pager;
        /**
         * City currently bound, or null after a bind with no current city; bindRealtime passes it
         * to weatherObserver after each realtime update.
         */
        public WeatherCityPresenter weatherData;
        /**
         * Built with the view lifecycle owner; bind and unbindAll here manage the subscriptions to
         * the current city's LiveData.
         */
        private final LiveDataBinder liveDataBinder;

        public final Observer<WeatherCityPresenter> weatherObserver = new WeatherDataObserver(this);
        public final Observer<WeatherRealtime> realtimeObserver = new RealtimeObserver(this);
        public final Observer<RefreshBanner> refreshObserver = new RefreshObserver(this);
        public final Observer<BarState> barStateObserver = new BarStateObserver(this);
        /**
         * Daily-list updates are subscribed to but end in noOpList, which does nothing with them.
         */
        public final Observer<List<DailyItem>> listObserver = NoOpListObserver.INSTANCE;

        public ActionBar(View actionBar, LifecycleOwner lifecycleOwner) {
            this.liveDataBinder = new LiveDataBinder(lifecycleOwner);
            this.actionBarView = actionBar.findViewById(com.third.party.tts.R.id.ssrlfClayoutActionBar);
            WindowUtils.applyTopPadding(actionBarView, true);

            this.addIcon = actionBar.findViewById(com.third.party.tts.R.id.ssrlfCviewWeatherAdd);
            this.weatherIcon = actionBar.findViewById(com.third.party.tts.R.id.ssrlfCviewWeatherIco);
            this.cityName = actionBar.findViewById(com.third.party.tts.R.id.ssrlfCviewWeatherCityName);
            this.gpsIcon = actionBar.findViewById(com.third.party.tts.R.id.ssrlfCviewWeatherGpsIco);
            this.temperatureText = actionBar.findViewById(com.third.party.tts.R.id.ssrlfCviewWeatherTempe);
            this.pagerIndicator = actionBar.findViewById(com.third.party.tts.R.id.ssrlfCviewViewPagerIndicator);

            this.refreshLayout = actionBar.findViewById(com.third.party.tts.R.id.ssrlfClayoutWeatherRefresh);
            this.refreshTitle = actionBar.findViewById(com.third.party.tts.R.id.ssrlfCviewWeatherRefreshTitle);
            this.refreshIcon = actionBar.findViewById(com.third.party.tts.R.id.ssrlfCviewWeatherRefreshIco);

            this.backWeatherIcon = mV_ActionBarView_BackWeatherFromFeedFlow.findViewById(com.third.party.tts.R.id.ssrlfCviewBackWeatherWeatherIco);
            this.backWeatherTitle = mV_ActionBarView_BackWeatherFromFeedFlow.findViewById(com.third.party.tts.R.id.ssrlfCviewBackWeatherTitle);
        }

        /**
         * The indicator shows only for two or more pages: counts 0 and 1 hide it, 3 shows it.
         */
        public void setPageCount(int pageCount) {
            pagerIndicator.setCount(pageCount);
            ViewVisibility.set(pagerIndicator, pageCount > 1 ? View.VISIBLE : View.GONE);
        }

        /**
         * With no current city, liveDataBinder.unbindAll is called and weatherData cleared;
         * otherwise the new city's five LiveData streams are bound to the fixed observer fields.
         */
        public void bindWeatherData(WeatherViewModel viewModel) {
            WeatherCityPresenter data = viewModel.getCurrentCity();
            if (data == null) {
                liveDataBinder.unbindAll();
                this.weatherData = null;
                return;
            }
            // Set before binding because a bound LiveData that already holds a value delivers it
            // to an active observer at once, and realtimeObserver then forwards weatherData to
            // weatherObserver.
            this.weatherData = data;
            liveDataBinder.bind(weatherData.realtimeLive, realtimeObserver);
            liveDataBinder.bind(weatherData.refreshLive, refreshObserver);
            liveDataBinder.bind(weatherData.dailyLive, listObserver);
            liveDataBinder.bind(weatherData.weatherLive, weatherObserver);
            liveDataBinder.bind(weatherData.barStateLive, barStateObserver);
        }

        public void attachPager(ViewPager pager) {
            this.pager = pager;
            pagerIndicator.bind(pager);
        }

        /**
         * Returns on null, so the views keep the previous city's text. A local city shows the GPS
         * icon and the gray local drawable after the back title; any other city hides both.
         */
        private void bindWeatherInfo(WeatherCityPresenter weatherData) {
            if (weatherData == null) {
                return;
            }

            String cityName = weatherData.getCityName();
            boolean isLocal = weatherData.isLocal();

            this.cityName.setText(cityName);
            gpsIcon.setVisibility(isLocal ? View.VISIBLE : View.GONE);
            this.backWeatherTitle.setText(cityName);
            this.backWeatherTitle.setCompoundDrawables(null, null, isLocal ? DrawableUtils.getDrawable(com.third.party.tts.R.drawable.ic_local_gray) : null, null);
        }

        /**
         * The null branch resets only the temperature and top icon; the back icon and background
         * keep their last values.
         */
        private void bindRealtime(WeatherRealtime realtime) {
            if (realtime == null) {
                temperatureText.setText("");
                weatherIcon.setImageResource(Skycon.UNKNOWN.getLogo().getResId());
            } else {
                // 顶部tab-bar温度 天气icon 信息
                WeatherRealtime.BeanRealtime realtimeInfo = realtime.getRealtime();
                Skycon skycon = realtimeInfo.getSkycon();
                temperatureText.setText(realtimeInfo.getTemperatureFormat());
                weatherIcon.setImageResource(skycon.getLogo().getResId());

                this.backWeatherIcon.setImageResource(skycon.getLogo().getResId());

                WeatherRealtime.BeanRealtime.WeatherBackground weatherBackground = realtimeInfo.getWeatherBackground();
                // The background is chosen from the server's background type, the sky condition
                // and its URL.
                mWeatherBackgroundView.setMediaSource(new WeatherMediaSource(weatherBackground.getType(), skycon, weatherBackground.getUrl()));
            }
            // Runs in both branches, so the city name and local marker are rewritten on every
            // realtime emission; a null weatherData makes this call do nothing.
            this.weatherObserver.onChanged(this.weatherData);
        }

        /**
         * state must be non-null. A hidden state only hides the layout; icon, title and click
         * listener keep their last values until the next visible state.
         */
        private void bindRefreshBanner(RefreshBanner state) {
            if (state.isVisible()) {
                this.refreshLayout.setVisibility(View.VISIBLE);
                this.refreshIcon.setEnableAnimation(state.isAnimated());
                this.refreshIcon.setImageResource(state.iconRes());
                this.refreshTitle.setTextColor(state.textColor());
                this.refreshTitle.setText(state.title());
                this.refreshTitle.setOnClickListener(state.clickListener());
            } else {
                this.refreshLayout.setVisibility(View.GONE);
            }
        }

        /**
         * TOP shows the add icon and hides the weather icon and temperature; BAR_SHOW does the
         * reverse; any other value leaves visibility unchanged, and a null state throws
         * NullPointerException in the switch.
         */
        private void applyBarState(BarState state) {
            switch (state) {
                case TOP:
                    ViewVisibility.set(addIcon, View.VISIBLE);
                    ViewVisibility.set(weatherIcon, View.GONE);
                    temperatureText.setVisibility(View.GONE);
                    break;

                case BAR_SHOW:
                    ViewVisibility.set(addIcon, View.GONE);
                    ViewVisibility.set(weatherIcon, View.VISIBLE);
                    temperatureText.setVisibility(View.VISIBLE);
                    break;

                default:
                    break;
            }
        }

        private static void noOpList(List<DailyItem> list) {
        }

        public static void forwardRealtime(ActionBar actionBar, WeatherRealtime realtime) {
            actionBar.bindRealtime(realtime);
        }

        public static void forwardBarState(ActionBar actionBar, BarState state) {
            actionBar.applyBarState(state);
        }

        public static void forwardRefresh(ActionBar actionBar, RefreshBanner state) {
            actionBar.bindRefreshBanner(state);
        }

        /**
         * Needs no ActionBar because noOpList is static and reads no state.
         */
        public static void forwardList(List<DailyItem> list) {
            noOpList(list);
        }

        public static void forwardWeatherInfo(ActionBar actionBar, WeatherCityPresenter weatherData) {
            actionBar.bindWeatherInfo(weatherData);
        }

    }
}

/*
 * Shows a scrollable 24-hour forecast strip. init inflates the layout once, connects the inner
 * HourScrollView to the Hour24ListView and to the now label, and sets inited. setForecastData then
 * stores the hour list, binds the list view and fills the summary labels: sunrise and sunset, and
 * the description. The list, registered with this view as its Hour24Listener, reports back the
 * temperature range and its curve layout. Scroll events go from the scroll view through
 * ScrollForwarder into applyScroll. requestRefresh from any thread ends in doRefresh on the main
 * thread.
 */
package apa.oyuapa.drszkdp.bkqst;

import annotations.Nullable;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import app.sdk.base.util.common.tools.DisplayUtils;
import app.weather.ui.card.forecast.ForecastCard;
import app.weather.ui.module.res.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import checks.NonNull;

public class Hour24View extends BaseHourView implements Hour24ListView.Hour24Listener, ResettableHourView {
    public Hour24View(Context context) {
        this(context, null);
    }

    public Hour24View(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Reads the isShowNow attribute before init, defaulting to false when it is absent, so that
     * init can pass it to the list and the now label. The typed array is recycled right after that
     * single read.
     */
    public Hour24View(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.Hour24View);
        this.showNow = attributes.getBoolean(R.styleable.Hour24View_isShowNow, false);
        attributes.recycle();
        init(context);
    }

    private void init(Context context) {
        // inited stays false if inflation throws below. setForecastData and doRefresh then do
        // nothing, and getHour24ScrollRange returns an empty range.
        this.inited = false;
        View view = null;
        try {
            // Attaches the layout to this view. A failure is swallowed and leaves view null, so
            // none of the child fields get set.
            view = LayoutInflater.from(context).inflate(R.layout.hour24_view, this, true);
        } catch (Exception ignored) {
        }
        if (view != null) {
            this.container = view.findViewById(R.id.hour24_container);
            this.scrollView = view.findViewById(R.id.hour24_scroll);
            this.descView = view.findViewById(R.id.hour24_desc);
            this.scrollView.setOnScrollListener(new ScrollForwarder(this));
            // hourList is assigned further down, after this listener is installed, so each
            // callback checks it for null before forwarding the touch state.
            this.scrollView.setOnTouchStateChangeListener(new HourScrollView.OnTouchStateChangeListener() {
                @Override
                public void onTouchDown() {
                    if (hourList != null) {
                        hourList.onTouchDown();
                    }
                }

                @Override
                public void onTouchUp() {
                    if (hourList != null) {
                        hourList.onTouchUp();
                    }
                }
            });
            this.hourList = view.findViewById(R.id.hour24_list);
            this.hourList.setNeedShowTimeNow(this.showNow);
            this.titleView = view.findViewById(R.id.hour24_title);
            this.lowTempView = view.findViewById(R.id.hour24_low_temp);
            this.highTempView = view.findViewById(R.id.hour24_high_temp);
            this.aqiView = view.findViewById(R.id.hour24_aqi);
            this.windView = view.findViewById(R.id.hour24_wind);
            this.riseView = view.findViewById(R.id.hour24_rise_time);
            this.setView = view.findViewById(R.id.hour24_set_time);
            this.nowView = view.findViewById(R.id.hour24_now);
            // Applies the mode read in the constructor now that nowView exists; a setShowNow call
            // before this point only stored the flag.
            setShowNow(this.showNow);
            this.hourList.setHour24Listener(this);
            // Falls back to 24-hour time when the system setting cannot be read.
            boolean is24Hour = true;
            try {
                is24Hour = DateFormat.is24HourFormat(view.getContext());
            } catch (Exception ignored) {
            }
            if (is24Hour) {
                this.timeFormat = new SimpleDateFormat("HH:mm", getContext().getResources().getConfiguration().locale);
            } else {
                // The 12-hour pattern has no AM/PM marker, so a time of 15:30 formats as '03:30'.
                this.timeFormat = new SimpleDateFormat("hh:mm", getContext().getResources().getConfiguration().locale);
            }
            this.inited = true;
        }
    }

    /**
     * Keeps the list and the now label in step with the scroll view. The list gets both offsets
     * and the label only the horizontal one. The scroll listener is told only when the vertical
     * offset is not zero.
     */
    private void applyScroll(int x, int cumulativeX, int y, int cumulativeY, byte flag) {
        if (this.hourList != null) {
            this.hourList.syncScroll(x, y);
        }
        if (this.scrollListener != null && y != 0) {
            this.scrollListener.onHourScrolled();
        }
        if (this.nowView != null) {
            this.nowView.scrollTo(x, 0);
        }
        this.scrollX = x;
        this.scrollY = y;
    }

    /**
     * Both times must be non-null and greater than 0. SimpleDateFormat.format treats a Long as
     * epoch milliseconds. Otherwise both labels become INVISIBLE and keep their layout space.
     */
    private void updateSunTimes(@Nullable Long riseTime, @Nullable Long setTime) {
        if (riseTime != null && riseTime > 0 && setTime != null && setTime > 0) {
            this.riseView.setVisibility(VISIBLE);
            this.setView.setVisibility(VISIBLE);
            this.riseView.setText(this.timeFormat.format(riseTime));
            this.setView.setText(this.timeFormat.format(setTime));
            return;
        }
        this.riseView.setVisibility(INVISIBLE);
        this.setView.setVisibility(INVISIBLE);
    }

    /**
     * Takes preformatted strings, unlike updateSunTimes. Both must be non-empty, otherwise both
     * labels turn INVISIBLE together. For example, rise '06:10' with an empty set time hides both
     * labels.
     */
    private void updateSunTimesText(@Nullable String riseTimeStr, @Nullable String setTimeStr) {
        if (TextUtils.isEmpty(riseTimeStr) || TextUtils.isEmpty(setTimeStr)) {
            this.riseView.setVisibility(INVISIBLE);
            this.setView.setVisibility(INVISIBLE);
            return;
        }
        this.riseView.setVisibility(VISIBLE);
        this.setView.setVisibility(VISIBLE);
        this.riseView.setText(riseTimeStr);
        this.setView.setText(setTimeStr);
    }

    /**
     * A null or empty description hides descView with GONE, unlike the sun labels, which use
     * INVISIBLE. forecast must not be null.
     */
    private void setDescText(HourlyForecast forecast) {
        // descView is null when the inflated layout has no such child, and then the description is
        // skipped.
        if (this.descView != null) {
            if (TextUtils.isEmpty(forecast.mDesc)) {
                this.descView.setVisibility(GONE);
                return;
            } else {
                this.descView.setText(forecast.mDesc);
                this.descView.setVisibility(VISIBLE);
                return;
            }
        }

    }

    @Override
    public void onTemperatureRange(@NonNull String hiTemp, @NonNull String lowTemp) {
        this.highTempView.setText(hiTemp);
        this.lowTempView.setText(lowTemp);
    }

    @Override
    public void onModeChanged(boolean enabled) {
    }

    @Override
    public void requestRefresh() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            doRefresh();
        } else if (ViewCompat.isAttachedToWindow(this)) {
            post(new RefreshRunnable(this));
        } else {
            new Handler(Looper.getMainLooper()).post(new RefreshRunnable(this));
        }
    }

    @Override
    public void onCurveLayout(int curveHeight, boolean hasAqiData, boolean hasWindData, int height) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) this.highTempView.getLayoutParams();
        params.bottomMargin = curveHeight - DisplayUtils.dpToPx(13.0f);
        this.highTempView.setLayoutParams(params);
        this.aqiView.setVisibility(hasAqiData ? VISIBLE : GONE);
        this.windView.setVisibility(hasWindData ? VISIBLE : GONE);
        ViewGroup.LayoutParams layoutParams = this.hourList.getLayoutParams();
        layoutParams.height = height;
        this.hourList.setLayoutParams(layoutParams);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void setForecastData(HourlyForecast forecast, @Nullable String riseTimeStr, @Nullable String setTimeStr, long curTime) {
        if (this.inited) {
            this.forecastHours = forecast.mForecastHour;
            this.dataTime = curTime;
            this.hourList.bindData(TimeZone.getDefault(), 0L, 0L, this);
            updateSunTimesText(riseTimeStr, setTimeStr);
            setDescText(forecast);
        }
    }

    @Override
    public List<Hour24ListView.HourItem> getData() {
        if (this.forecastHours == null || this.forecastHours.isEmpty()) {
            return null;
        }
        List<Hour24ListView.HourItem> items = new ArrayList<>(this.forecastHours.size());
        for (HourlyForecast.ForecastHour forecastHour : this.forecastHours) {
            if (forecastHour == null) {
                break;
            }
            Hour24ListView.HourItem item = new Hour24ListView.HourItem(forecastHour.mTemperature, forecastHour.mIcon, forecastHour.mCondition, forecastHour.mPredictTime);
            // Wind and AQI details are copied only when a wind level is present. If a setter
            // throws NumberFormatException, the trace is printed and the item is still added,
            // keeping whatever was set before the throw.
            if (!TextUtils.isEmpty(forecastHour.mWindLevel)) {
                try {
                    item.setWindLevel(forecastHour.mWindLevel);
                    item.setWindSpeed(forecastHour.mWindSpeed);
                    item.setWindDir(forecastHour.mWindDir);
                    item.setAqiDesc(forecastHour.mAqiDesc);
                    item.setAqiLevel(forecastHour.mAqiLevel);
                    item.setAqiValue(forecastHour.mAqiValue);
                    item.setAqiLevelColor(forecastHour.mAqiLevelColor);
                    item.setAqiLevelColorLight(forecastHour.mAqiLevelColorLight);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            items.add(item);
        }
        return items;
    }

    @Override
    public long getDataTime() {
        return this.dataTime;
    }

    @Override
    public void setForecastWithTimeZone(HourlyForecast forecast, TimeZone timeZone, @Nullable Long riseTime, @Nullable Long setTime, long curTime) {
    }

    @Override
    public int[] getHour24ScrollRange() {
        int[] range = new int[2];
        if (!this.inited) {
            return range;
        }
        range[0] = 0;
        range[1] = getHeight();
        return range;
    }

    @Override
    public void resetHourList() {
        if (this.hourList != null) {
            this.hourList.reset();
        }
    }

    @Override
    public void resetHourView() {
        resetHourList();
    }

    @Override
    public void scrollTo(int x, int y) {
        this.scrollView.smoothScrollTo(x, y);
    }

    public void setScrollListener(ForecastCard.HourScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Stores the mode even when nowView is not there yet; init applies it again once the label is
     * found.
     */
    public void setShowNow(boolean showNow) {
        this.showNow = showNow;
        if (this.nowView != null) {
            // Each mode sets its own fixed text color and fixed label. The flag stored above is
            // also what init passes to the list.
            if (showNow) {
                this.nowView.setTextColor(0xFFF58923);
                this.nowView.setText("现在");
                return;
            }
            this.nowView.setTextColor(0xFF7A7A7A);
            this.nowView.setText("0时");
        }
    }

    /**
     * Returns the simple class name written twice, for example 'Hour24ViewHour24View', or the
     * empty string for an empty name. The result of the getClassNameCopy call is dropped.
     */
    public String getClassNameEcho() {
        getClassNameCopy();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * Same result as getClassNameEcho, reached through getClassNameAlias, which in turn calls
     * getClassNameCopy.
     */
    public String getClassNameDelta() {
        getClassNameAlias();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getClassNameAlias() {
        getClassNameCopy();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getClassNameCopy() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * Last horizontal offset stored by applyScroll; scrollY below holds the vertical one.
     */
    private int scrollX = 0;

    private int scrollY = 0;

    /**
     * Assigned in init and null when inflation failed, which the touch, scroll and reset paths
     * check for.
     */
    private Hour24ListView hourList;

    private TextView titleView;

    private TextView lowTempView;

    private TextView highTempView;

    private TextView aqiView;

    private TextView windView;

    @Nullable
    private TextView descView;

    private TextView riseView;

    private TextView setView;

    private ConstraintLayout container;

    /**
     * Label scrolled horizontally with the strip; its text and color come from setShowNow.
     */
    private TextView nowView;

    /**
     * Set from the attribute in the constructor and by setShowNow; init hands it to the list.
     */
    private boolean showNow;

    /**
     * Set by setForecastData. getData converts it, and doRefresh skips rebinding while it is null.
     */
    private List<HourlyForecast.ForecastHour> forecastHours;

    /**
     * Chosen once in init from the 24-hour setting and the configuration locale, and used by
     * updateSunTimes.
     */
    private SimpleDateFormat timeFormat;

    private HourScrollView scrollView;

    /**
     * Notified from applyScroll on vertical scrolling; it may stay null.
     */
    private ForecastCard.HourScrollListener scrollListener;

    /**
     * True only once the layout is inflated and every child field has been looked up.
     */
    private boolean inited = false;

    private long dataTime = 0L;

    private void doRefresh() {
        // The list takes the data again, e.g. to move "now" on to the current hour.
        if (this.inited && this.forecastHours != null) {
            this.hourList.bindData(TimeZone.getDefault(), 0L, 0L, this);
        }
    }

    /**
     * Counts to 20 with an empty body and returns nothing; the next two methods do the same with
     * 35 and 32.
     */
    public void waitStepOne() {
        for (int i = 0; i < 20; i++) {
        }
    }

    public void waitStepTwo() {
        for (int i = 0; i < 35; i++) {
        }
    }

    public void waitStepThree() {
        for (int i = 0; i < 32; i++) {
        }
    }

    /**
     * Static bridges to private members: RefreshRunnable calls triggerRefresh and ScrollForwarder
     * calls forwardScroll. getHourList returns null before a successful init.
     */
    public static void triggerRefresh(Hour24View hourView) {
        hourView.doRefresh();
    }

    public static Hour24ListView getHourList(Hour24View hourView) {
        return hourView.hourList;
    }

    public static void forwardScroll(Hour24View hourView, int x, int cumulativeX, int y, int cumulativeY, byte flag) {
        hourView.applyScroll(x, cumulativeX, y, cumulativeY, flag);
    }
}

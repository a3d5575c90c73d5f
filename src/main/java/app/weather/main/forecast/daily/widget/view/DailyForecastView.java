/*
 * Builds one fixed-width vertical column per DayForecast inside a single horizontal LinearLayout,
 * rebuilding all columns on each setData. A click on a column hands its DayForecast to whichever
 * listener is set at that moment. onTouchEvent keeps a touching flag that onScrollChanged reads,
 * so only scrolls made while a finger is down count as the user's. The first of them fires the
 * scroll listener, and since scrollReported is only ever set to true, that happens once for the
 * life of the view.
 */
package app.weather.main.forecast.daily.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.base.lib.common.ui.util.Dimen;
import app.weather.main.card.life.drawable.ColorBackground;
import app.weather.main.time.Clock;

/**
 * The daily forecast, one column a day: date, day weather and icon, high and low, night icon and
 * weather, wind and an AQI chip. A click on a day reports that day; the first scroll the user
 * makes is reported once.
 */
public class DailyForecastView extends HorizontalScrollView {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1: SUNDAY is 1, so it maps to index 0, "周日".
     */
    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * The single child a HorizontalScrollView allows; all day columns go into it.
     */
    private final LinearLayout columns;
    private OnClickWeatherListener onClickWeatherListener;
    private UserScrollListener userScrollListener;
    private boolean touching;
    private boolean scrollReported;

    public DailyForecastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        columns = new LinearLayout(context);
        addView(columns);
    }

    public void setOnClickWeatherListener(OnClickWeatherListener listener) {
        this.onClickWeatherListener = listener;
    }

    public void setOnUserScrollListener(UserScrollListener listener) {
        this.userScrollListener = listener;
    }

    public void setData(List<DayForecast> days) {
        // Clearing first makes each call replace the columns instead of appending; an empty list
        // leaves an empty strip.
        columns.removeAllViews();
        for (DayForecast day : days) {
            // Every column is 64 dp wide, so 10 days take 640 dp and the strip scrolls once that
            // exceeds the view's width.
            columns.addView(column(day), new LinearLayout.LayoutParams((int) Dimen.dp(64), LayoutParams.WRAP_CONTENT));
        }
    }

    private LinearLayout column(DayForecast day) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.addView(text(dayName(day.time)));
        // day.time is boxed to a Long, which SimpleDateFormat.format(Object) accepts; "M/d" gives
        // month and day without leading zeros.
        column.addView(text(new SimpleDateFormat("M/d", Locale.US).format(day.time)));
        column.addView(text(day.dayText));
        column.addView(icon(day.dayIcon));
        // Rounds half up to whole degrees: 29.5 shows as "30°".
        column.addView(text(Math.round(day.temperatureMax) + "°"));
        column.addView(text(Math.round(day.temperatureMin) + "°"));
        column.addView(icon(day.nightIcon));
        column.addView(text(day.nightText));
        column.addView(text(day.windDirection));
        column.addView(text(Math.round(day.windLevel) + "级"));
        TextView aqi = text(day.aqiText);
        aqi.setBackground(new ColorBackground(day.aqiColor));
        column.addView(aqi);
        // The listener field is read at click time, so one set after setData still gets clicks;
        // with none set, the click is ignored.
        column.setOnClickListener(view -> {
            if (onClickWeatherListener != null) {
                onClickWeatherListener.onClickWeather(day);
            }
        });
        return column;
    }

    private static String dayName(long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(Clock.instance.now());
        // Whole days between the forecast time and today's local midnight. Rounding instead of
        // truncating absorbs 23- or 25-hour days: tomorrow's midnight after a 23-hour day gives 23
        // / 24 ≈ 0.96, which rounds to 1, "明天". Two days ahead gives 2 and a past day gives -1,
        // both of which fall through to the weekday name.
        int offset = (int) Math.round((day.getTimeInMillis() - startOfDay(today)) / 86_400_000.0);
        return offset == 0 ? "今天" : offset == 1 ? "明天" : WEEKDAYS[day.get(Calendar.DAY_OF_WEEK) - 1];
    }

    private static long startOfDay(Calendar calendar) {
        // Works on a clone, so the caller's calendar keeps its time of day.
        Calendar start = (Calendar) calendar.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start.getTimeInMillis();
    }

    private TextView text(String value) {
        TextView text = new TextView(getContext());
        text.setText(value);
        text.setTextColor(0xFFFFFFFF);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, (int) Dimen.dp(3), 0, (int) Dimen.dp(3));
        return text;
    }

    private ImageView icon(int resId) {
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(resId);
        return icon;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // DOWN, MOVE and any other action keep touching true. After the finger lifts, a fling or a
        // programmatic scroll sees false and is not reported as the user's.
        touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first so the scroll view's own handling is unchanged before the
        // report.
        super.onScrollChanged(l, t, oldl, oldt);
        if (touching && !scrollReported && userScrollListener != null) {
            // The flag is set before the callback, so a scroll caused from inside the listener
            // cannot report a second time.
            scrollReported = true;
            userScrollListener.onUserScroll();
        }
    }

    public interface OnClickWeatherListener {
        void onClickWeather(DayForecast day);
    }

    public interface UserScrollListener {
        void onUserScroll();
    }
}

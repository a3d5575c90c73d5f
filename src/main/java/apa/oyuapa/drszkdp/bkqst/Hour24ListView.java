/*
 * Lays out one fixed-width column per hour and paints them all in a single view, whose width is
 * the item count times the column width. bindData copies the listener's hours, finds the
 * temperature range and whether wind and AQI rows are needed, and reports the range and layout
 * back. onDraw maps each temperature into the curve band between the top rows and the extra rows.
 * The enclosing scroll view passes its offset through syncScroll, so only the columns in view get
 * labels and icons.
 */
package apa.oyuapa.drszkdp.bkqst;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.client.ui.widget.BezierCurve;
import app.sdk.base.util.common.tools.DisplayUtils;
import date.DateParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Draws up to 24 hours side by side: time, weather icon, condition, the temperature on a smooth
 * curve, and wind and AQI rows when the items carry them. The data comes from its listener.
 */
public class Hour24ListView extends View {
    public static final int MAX_HOURS = 24;

    /**
     * Fixed pixel sizes: each hour's column width, the height of a text row, the icon's side, the
     * curve band and the gap above it.
     */
    private final int itemWidth = DisplayUtils.dpToPx(56);
    private final int rowHeight = DisplayUtils.dpToPx(22);
    private final int iconSize = DisplayUtils.dpToPx(24);
    private final int curveHeight = DisplayUtils.dpToPx(64);
    private final int curvePadding = DisplayUtils.dpToPx(20);

    private final List<HourItem> items = new ArrayList<>();
    private final BezierCurve curve = new BezierCurve();
    private final Path curvePath = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF chip = new RectF();
    /**
     * Formats the hour labels; bindData sets its time zone each time data is bound.
     */
    private final SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm", Locale.US);

    private Hour24Listener listener;
    private boolean needShowTimeNow;
    private boolean hasWind;
    private boolean hasAqi;
    /**
     * bindData seeds these at the int limits, and they stay there when there are no items, a case
     * onDraw never reaches because it returns early on an empty list.
     */
    private int maxTemp;
    private int minTemp;
    /**
     * Horizontal scroll position in pixels, set by syncScroll and put back to 0 by reset.
     */
    private int scrollOffset;

    public Hour24ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DisplayUtils.dpToPx(12));
    }

    public void setHour24Listener(Hour24Listener listener) {
        this.listener = listener;
    }

    /**
     * With it the column of the data time's hour reads "现在" instead of its time.
     */
    public void setNeedShowTimeNow(boolean needShowTimeNow) {
        this.needShowTimeNow = needShowTimeNow;
        // Redraws so the label change shows without binding again.
        invalidate();
    }

    /**
     * Takes the listener's data again: the first 24 hours, the temperature range and the rows,
     * which it reports back to the listener.
     */
    public void bindData(TimeZone timeZone, long riseTime, long setTime, Hour24Listener listener) {
        this.listener = listener;
        hourFormat.setTimeZone(timeZone);
        items.clear();
        List<HourItem> data = listener.getData();
        if (data != null) {
            // Only the first MAX_HOURS items are kept; a null list leaves the view empty.
            items.addAll(data.subList(0, Math.min(MAX_HOURS, data.size())));
        }
        hasWind = false;
        hasAqi = false;
        // Seeded at opposite extremes so the first item sets both; for example temperatures 18, 25
        // and 21 give maxTemp 25 and minTemp 18.
        maxTemp = Integer.MIN_VALUE;
        minTemp = Integer.MAX_VALUE;
        for (HourItem item : items) {
            maxTemp = Math.max(maxTemp, item.temperature);
            minTemp = Math.min(minTemp, item.temperature);
            // A row is drawn for all columns as soon as any single item has text for it; items
            // without that text leave their cell blank.
            hasWind |= !TextUtils.isEmpty(item.windLevel);
            hasAqi |= !TextUtils.isEmpty(item.aqiDesc);
        }
        // The range is reported only when there is at least one item, since otherwise the extremes
        // would still be the int limits.
        if (!items.isEmpty()) {
            listener.onTemperatureRange(maxTemp + "°", minTemp + "°");
        }
        // Reports the height from the curve's top to the bottom, the row flags and the whole
        // height; in dp, the curve starts at 22 + 22 + 24 + 20 = 88, and with wind and AQI the
        // content is 88 + 64 + 22 + 22 = 196, so the first value is 108.
        listener.onCurveLayout(contentHeight() - curveTop(), hasAqi, hasWind, contentHeight());
        // Layout is requested because the width depends on the item count and the height on the
        // extra rows.
        requestLayout();
        invalidate();
    }

    /**
     * Drops what is shown and asks the listener to bind its data again.
     */
    public void reset() {
        // onDraw draws nothing from here until bindData fills the items again.
        items.clear();
        scrollOffset = 0;
        invalidate();
        if (listener != null) {
            listener.requestRefresh();
        }
    }

    /**
     * The scroll position of the view scrolling this list: only the hours in view are drawn.
     */
    public void syncScroll(int x, int y) {
        // Only the horizontal position is kept, as it alone picks the visible columns.
        scrollOffset = x;
        invalidate();
    }

    /**
     * The user's drag starts: the listener hears that drag mode is on.
     */
    public void onTouchDown() {
        if (listener != null) {
            listener.onModeChanged(true);
        }
    }

    public void onTouchUp() {
        if (listener != null) {
            listener.onModeChanged(false);
            listener.onRelease();
        }
    }

    /**
     * Top of the curve band: time row, icon, condition row, then the gap.
     */
    private int curveTop() {
        return rowHeight * 2 + iconSize + curvePadding;
    }

    /**
     * The wind and AQI rows each add one row height below the curve only when some item carries
     * them.
     */
    private int contentHeight() {
        return curveTop() + curveHeight + (hasWind ? rowHeight : 0) + (hasAqi ? rowHeight : 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is one column per item, for example 24 hours at 56 dp give 1344 dp; resolveSize
        // lets the parent's spec cap or fix both sizes.
        setMeasuredDimension(resolveSize(items.size() * itemWidth, widthMeasureSpec),
                resolveSize(contentHeight(), heightMeasureSpec));
    }

    private float temperatureY(int temperature) {
        // A flat range counts as 1 to avoid dividing by zero, putting every point at the band's
        // top. The highest temperature maps to curveTop and the lowest to the band's bottom; with
        // 18 to 26, a 22 lands (26 − 22) / 8 = halfway, 32 dp down the 64 dp band.
        float range = Math.max(1, maxTemp - minTemp);
        return curveTop() + (maxTemp - temperature) / range * curveHeight;
    }

    private String timeText(HourItem item) {
        // Compares whole hours since the epoch, so any item in the same hour as the data time
        // reads "现在"; an item at 14:00 matches a data time of 14:40.
        long time = DateParser.INSTANCE.parse(item.predictTime);
        if (needShowTimeNow && listener != null
                && time / 3_600_000L == listener.getDataTime() / 3_600_000L) {
            return "现在";
        }
        return hourFormat.format(time);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        // The parent's width is taken as the width of the visible window.
        View parent = (View) getParent();
        // One extra column is drawn on each side so edge columns that are partly in view are
        // complete; with 112 px columns, offset 300 and a 400 px parent, columns 1 to 7 are drawn.
        int first = Math.max(0, scrollOffset / itemWidth - 1);
        int last = Math.min(items.size() - 1, (scrollOffset + parent.getWidth()) / itemWidth + 1);

        // The curve runs through every item, not just the visible ones, so its shape doesn't shift
        // while scrolling; each point is a column's centre and its temperature's height.
        List<PointF> points = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            points.add(new PointF(i * itemWidth + itemWidth / 2f, temperatureY(items.get(i).temperature)));
        }
        curvePath.reset();
        // The curve is rebuilt on every draw, and curvePath is reset first so the curve isn't
        // appended to the previous one.
        curve.buildCurve(points);
        curve.appendToPath(curvePath);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DisplayUtils.dpToPx(2));
        paint.setColor(0xFFFCC800);
        canvas.drawPath(curvePath, paint);
        paint.setStyle(Paint.Style.FILL);

        for (int i = first; i <= last; i++) {
            HourItem item = items.get(i);
            float x = points.get(i).x;
            float y = rowHeight * 0.7f;
            paint.setColor(0xCCFFFFFF);
            canvas.drawText(timeText(item), x, y, paint);
            // An icon id of 0 means the item has no icon.
            Drawable icon = item.icon != 0 ? ContextCompat.getDrawable(getContext(), item.icon) : null;
            if (icon != null) {
                icon.setBounds((int) x - iconSize / 2, rowHeight, (int) x + iconSize / 2, rowHeight + iconSize);
                icon.draw(canvas);
            }
            paint.setColor(0xFFFFFFFF);
            canvas.drawText(TextUtils.isEmpty(item.condition) ? "" : item.condition, x, rowHeight + iconSize + rowHeight * 0.7f, paint);
            canvas.drawCircle(x, points.get(i).y, DisplayUtils.dpToPx(3), paint);
            // The temperature label sits 6 dp above its point on the curve.
            canvas.drawText(item.temperature + "°", x, points.get(i).y - DisplayUtils.dpToPx(6), paint);
            // Extra rows start right below the curve band; rowY moves down one row after the wind
            // row so the AQI row follows it.
            float rowY = curveTop() + curveHeight;
            if (hasWind) {
                paint.setColor(0xCCFFFFFF);
                canvas.drawText(TextUtils.isEmpty(item.windLevel) ? "" : item.windLevel, x, rowY + rowHeight * 0.7f, paint);
                rowY += rowHeight;
            }
            // An item without an AQI description gets no chip even when other items have one.
            if (hasAqi && !TextUtils.isEmpty(item.aqiDesc)) {
                // The chip spans 80% of the column, sits 2 px inside the row and has fully rounded
                // ends.
                chip.set(x - itemWidth * 0.4f, rowY + 2, x + itemWidth * 0.4f, rowY + rowHeight - 2);
                paint.setColor(item.aqiLevelColor);
                canvas.drawRoundRect(chip, rowHeight / 2f, rowHeight / 2f, paint);
                paint.setColor(0xFFFFFFFF);
                canvas.drawText(item.aqiDesc, x, rowY + rowHeight * 0.7f, paint);
            }
        }
    }

    /**
     * One hour of the list.
     */
    public static class HourItem {
        /**
         * Temperature, icon id, condition and time are fixed at construction; the wind and AQI
         * fields are set later and stay null or 0 when no setter is called.
         */
        final int temperature;
        final int icon;
        final String condition;
        final String predictTime;
        String windLevel;
        int windSpeed;
        String windDir;
        String aqiDesc;
        int aqiLevel;
        int aqiValue;
        int aqiLevelColor;
        int aqiLevelColorLight;

        public HourItem(int temperature, int icon, String condition, String predictTime) {
            this.temperature = temperature;
            this.icon = icon;
            this.condition = condition;
            this.predictTime = predictTime;
        }

        public void setWindLevel(String windLevel) {
            this.windLevel = windLevel;
        }

        public void setWindSpeed(int windSpeed) {
            this.windSpeed = windSpeed;
        }

        public void setWindDir(String windDir) {
            this.windDir = windDir;
        }

        public void setAqiDesc(String aqiDesc) {
            this.aqiDesc = aqiDesc;
        }

        public void setAqiLevel(int aqiLevel) {
            this.aqiLevel = aqiLevel;
        }

        public void setAqiValue(int aqiValue) {
            this.aqiValue = aqiValue;
        }

        public void setAqiLevelColor(int aqiLevelColor) {
            this.aqiLevelColor = aqiLevelColor;
        }

        public void setAqiLevelColorLight(int aqiLevelColorLight) {
            this.aqiLevelColorLight = aqiLevelColorLight;
        }
    }

    /**
     * Where the list gets its data, and what it tells about it.
     */
    public interface Hour24Listener {
        /**
         * Read once per bindData; only the first MAX_HOURS entries are used.
         */
        List<HourItem> getData();

        /**
         * Milliseconds, compared by hour with each item's parsed time when "现在" is shown.
         */
        long getDataTime();

        void onTemperatureRange(String hiTemp, String lowTemp);

        /**
         * curveHeight is the distance from the curve's top to the bottom of the content, not the
         * band alone; height is the whole content height.
         */
        void onCurveLayout(int curveHeight, boolean hasAqiData, boolean hasWindData, int height);

        void requestRefresh();

        void onModeChanged(boolean enabled);

        void onRelease();
    }
}

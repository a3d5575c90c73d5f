/*
 * Draws one filled area over a list of minute points, with x spread evenly across the width and y
 * scaled from each value against FULL_SCALE. setData replaces the points and the precipitation
 * type, and onDraw rebuilds the path from them on every draw. The type picks the fill colour, and
 * the label of every LABEL_EVERY-th point is drawn along the bottom strip.
 */
package app.weather.main.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.base.lib.common.ui.util.Dimen;
import app.weather.main.data.bean.MinuteForecast;

/**
 * The precipitation of the next two hours: an area over the minutes, blue for rain and white for
 * snow, with the labels of every 30th minute under it.
 */
public class MinutesChart extends View {
    /** The intensity (mm/h) that fills the chart's height. */
    private static final float FULL_SCALE = 0.5f;
    /**
     * With 120 points, labels fall at indexes 0, 30, 60 and 90.
     */
    private static final int LABEL_EVERY = 30;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path area = new Path();
    private final List<Point> points = new ArrayList<>();
    private MinuteForecast.Type type = MinuteForecast.Type.RAIN;

    public MinutesChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(Dimen.dp(11));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Copies the points into this view's own list, so later changes to the caller's list do not
     * reach the drawing.
     */
    public void setData(MinuteForecast.Type type, List<Point> points) {
        this.type = type;
        this.points.clear();
        this.points.addAll(points);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points.isEmpty()) {
            return;
        }
        float labelHeight = Dimen.dp(16);
        // A 16dp strip at the bottom is kept free for labels, and the area's baseline sits on its
        // top edge.
        float bottom = getHeight() - labelHeight;
        // With one point step is 0, so that point and its label sit at x = 0 and the area has no
        // width.
        float step = points.size() > 1 ? getWidth() / (float) (points.size() - 1) : 0;
        area.reset();
        area.moveTo(0, bottom);
        for (int i = 0; i < points.size(); i++) {
            // Values are scaled to FULL_SCALE and capped at 1: 0.25 gives 0.5, so the point sits
            // halfway up, and anything at or above 0.5 reaches the top.
            float level = Math.min(1f, points.get(i).value / FULL_SCALE);
            area.lineTo(i * step, bottom - level * bottom);
        }
        // Drops back to the baseline under the last point before closing, so the fill stays flat
        // along the bottom.
        area.lineTo((points.size() - 1) * step, bottom);
        area.close();
        paint.setColor(type == MinuteForecast.Type.SNOW ? 0xCCFFFFFF : 0xCC3D8BFF);
        canvas.drawPath(area, paint);
        paint.setColor(0x99FFFFFF);
        for (int i = 0; i < points.size(); i += LABEL_EVERY) {
            // x is at least 16dp so the centred first label is not cut off at the left edge, and y
            // sits 4dp above the bottom.
            canvas.drawText(points.get(i).label, Math.max(Dimen.dp(16), i * step), getHeight() - Dimen.dp(4), paint);
        }
    }

    /**
     * One minute: its label and its precipitation intensity.
     */
    public static class Point {
        /**
         * The label is shown only for points on the LABEL_EVERY grid, while value sets the height.
         */
        final String label;
        final float value;

        public Point(String label, float value) {
            this.label = label;
            this.value = value;
        }
    }
}

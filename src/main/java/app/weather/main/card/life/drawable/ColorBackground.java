/*
 * Fills its bounds with a pill, a rounded rectangle whose corner radius is half its height, in one
 * colour; the gradient drawable reuses the same pill shape.
 */
package app.weather.main.card.life.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import app.weather.main.ui.home.widget.BaseDrawable;

/**
 * A pill of one colour.
 */
public class ColorBackground extends BaseDrawable {
    private final int color;

    public ColorBackground(int color) {
        this.color = color;
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = paintHelper.newPaint();
        int alpha = paint.getAlpha();
        paint.setColor(color);
        // setColor overwrites the paint's alpha, so the alpha is read first and scaled by the
        // colour's own: paint 128 and colour 128 give 128 × 128 / 255 = 64.
        paint.setAlpha(alpha * Color.alpha(color) / 255);
        drawPill(canvas, getBounds(), paint);
    }

    static void drawPill(Canvas canvas, Rect bounds, Paint paint) {
        // Half the height makes both ends fully round: 20 px tall gives radius 10.
        float radius = bounds.height() / 2f;
        canvas.drawRoundRect(new RectF(bounds), radius, radius, paint);
    }
}

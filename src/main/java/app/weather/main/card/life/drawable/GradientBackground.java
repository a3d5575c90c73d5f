/*
 * Draws the same pill shape as ColorBackground, filled with a horizontal linear gradient from the
 * start colour to the end colour.
 */
package app.weather.main.card.life.drawable;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import app.weather.main.ui.home.widget.BaseDrawable;

/**
 * A pill filled with a left-to-right gradient.
 */
public class GradientBackground extends BaseDrawable {
    private final int startColor;
    private final int endColor;

    public GradientBackground(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = paintHelper.newPaint();
        // The gradient runs from x 0 to getWidth() along a flat line; CLAMP repeats the end
        // colours beyond those two points.
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, startColor, endColor, Shader.TileMode.CLAMP));
        ColorBackground.drawPill(canvas, getBounds(), paint);
    }
}

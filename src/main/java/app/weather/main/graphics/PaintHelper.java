package app.weather.main.graphics;

import android.graphics.Paint;

/**
 * Makes the paints of a drawable, each set up by the initializer.
 */
public class PaintHelper {
    private Initializer initializer;

    public void setInitializer(Initializer initializer) {
        this.initializer = initializer;
    }

    /**
     * A new anti-aliased paint, after the initializer has seen it.
     */
    public Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (initializer != null) {
            initializer.init(paint);
        }
        return paint;
    }

    public interface Initializer {
        void init(Paint paint);
    }
}

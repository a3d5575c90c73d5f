/*
 * Abstract drawable that keeps its own width, height and alpha. setBounds records the size,
 * setAlpha stores the alpha, and paints set up through paintHelper receive that alpha from the
 * initializer registered in the constructor. Color filters are ignored, and subclasses do the
 * drawing.
 */
package app.weather.main.ui.home.widget;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import app.weather.main.graphics.PaintHelper;

/**
 * 基本的Drawable
 */
public abstract class BaseDrawable extends Drawable {

    /**
     * 宽
     */
    private int width;
    /**
     * 高
     */
    private int height;

    /**
     * 透明度
     */
    private int alpha = 255;

    /**
     *工具类
     */
    public PaintHelper paintHelper;

    public BaseDrawable() {
        paintHelper = new PaintHelper();
        // The lambda reads alpha when it runs, so it uses the value current at that moment, not
        // the value at construction.
        paintHelper.setInitializer(paint -> {
            applyAlpha(paint);
        });

    }

    /**
     * 应用透明度
     */
    private void applyAlpha(Paint paint) {
        paint.setAlpha(alpha);
    }

    /**
     * Returns the runtime class's simple name twice, so the result depends on the concrete
     * subclass.
     */
    public String getSimpleNameTwice() {
        String simpleName = getClass().getSimpleName();

        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String getSimpleNameDoubled() {
        getSimpleNameTwice();
        String simpleName = getClass().getSimpleName();

        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String getSimpleNameRepeated() {
        getSimpleNameTwice();
        String simpleName = getClass().getSimpleName();

        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public int getOpacity() {
        // Reports OPAQUE only while fully opaque; a lower alpha lets what lies beneath show.
        return alpha == 255 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        // Stores the value only; getOpacity then reports TRANSLUCENT for anything other than 255.
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // The base bounds are set first. Then, for example, bounds (10, 20, 110, 70) give a width
        // of 100 and a height of 50.
        super.setBounds(left, top, right, bottom);

        width = right - left;
        height = bottom - top;
    }

    public void idleMedium() {
        for (int i = 0; i < 47; i++) {
        }
    }

    public void idleShort() {
        for (int i = 0; i < 15; i++) {
        }
    }
}

/*
 * Draws a row of dots, one per page, with the dot at index current drawn brighter than the rest.
 * setCount sets how many dots there are and re-measures, and bind reads the pager's current page
 * and then follows its page selections. The view's width comes from the count and the radius and
 * gap fields, and its height from the dot diameter.
 */
package app.weather.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.base.lib.common.ui.util.Dimen;

/**
 * One dot a page, the current page's bright; it follows the pager it is bound to.
 */
public class PageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius = Dimen.dp(3);
    private final float gap = Dimen.dp(6);
    private int count;
    private int current;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        // Keeps current within 0..count-1 when the count shrinks: count 3 with current 5 gives 2,
        // and count 0 gives 0.
        current = Math.min(current, Math.max(0, count - 1));
        // The measured width depends on count, so the view must lay out again as well as redraw.
        requestLayout();
        invalidate();
    }

    public void bind(ViewPager pager) {
        // Starts from the pager's page at bind time, since onPageSelected only fires on later
        // changes.
        current = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is count diameters plus the gaps between them: count 3 with radius 3dp and gap 6dp
        // gives 18dp + 12dp = 30dp, and count 0 gives 0.
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * gap);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (2 * radius), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xFFFFFFFF : 0x66FFFFFF);
            // Each centre sits one radius in from the left, then one diameter plus one gap per
            // index, so with the sizes above centres fall at 3, 15 and 27 dp.
            canvas.drawCircle(radius + i * (2 * radius + gap), getHeight() / 2f, radius, paint);
        }
    }
}

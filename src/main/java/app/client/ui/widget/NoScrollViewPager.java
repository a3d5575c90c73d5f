/*
 * ViewPager whose touch paging can be switched off, and is off until setNoScroll(false) is called.
 * While disabled, both touch hooks return false without asking the base class. The pager then
 * neither takes touches from its children nor handles drags itself.
 */
package app.client.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    /**
     * Starts true, so a freshly built pager does not page on swipes.
     */
    private boolean noScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public String simpleNameDoubled() {
        simpleNameTriple();
        String typeName = getClass().getSimpleName();
        if (typeName.isEmpty()) {
            return typeName;
        }
        return typeName + typeName;
    }

    public String simpleNameTwofold() {
        simpleNameTriple();
        String typeName = getClass().getSimpleName();
        if (typeName.isEmpty()) {
            return typeName;
        }
        return typeName + typeName;
    }

    public String simpleNameTriple() {
        String typeName = getClass().getSimpleName();
        if (typeName.isEmpty()) {
            return typeName;
        }
        return typeName + typeName;
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //设置是否能滑动
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuits: while noScroll is true, super.onTouchEvent is never reached, so the base
        // class gets no touch events at all.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    public void spinIdle50() {
        int warmup = 50;
        for (int i = 0; i < warmup; i++) {
        }
    }

    public void spinIdle31() {
        int warmup = 31;
        for (int i = 0; i < warmup; i++) {
        }
    }
}

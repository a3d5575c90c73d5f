package apa.oyuapa.drszkdp.bkqst;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroll view that reports its scrolling and when a touch starts and ends.
 */
public class HourScrollView extends HorizontalScrollView {
    /** flag of a scroll the user drags. */
    public static final byte FLAG_TOUCH = 1;

    private OnScrollListener onScrollListener;
    private OnTouchStateChangeListener onTouchStateChangeListener;
    private boolean touching;

    public HourScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    public void setOnTouchStateChangeListener(OnTouchStateChangeListener listener) {
        this.onTouchStateChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrolled(l, l - oldl, t, t - oldt, touching ? FLAG_TOUCH : 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && !touching) {
            touching = true;
            if (onTouchStateChangeListener != null) {
                onTouchStateChangeListener.onTouchDown();
            }
        }
        boolean handled = super.onTouchEvent(ev);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && touching) {
            touching = false;
            if (onTouchStateChangeListener != null) {
                onTouchStateChangeListener.onTouchUp();
            }
        }
        return handled;
    }

    public interface OnScrollListener {
        /**
         * x and y are the scroll position, the cumulative values how far it moved since the last
         * report; flag is FLAG_TOUCH while the user drags.
         */
        void onScrolled(int x, int cumulativeX, int y, int cumulativeY, byte flag);
    }

    public interface OnTouchStateChangeListener {
        void onTouchDown();

        void onTouchUp();
    }
}

package app.weather.main.scroll.header;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Turns a scroll view's position into the header's progress: 0 at the range's start, 1 at its
 * end and beyond. The header fades in with it.
 */
public class ScrollHeaderController {
    private final NestedScrollView scrollView;
    private final View header;
    private float from;
    private float to;
    private OnProgressListener listener;

    public ScrollHeaderController(NestedScrollView scrollView, View header) {
        this.scrollView = scrollView;
        this.header = header;
    }

    public void setRange(float from, float to) {
        this.from = from;
        this.to = to;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Follows the scroll view from now on; the host reports the first progress once laid out.
     */
    public void attach(View host) {
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> update(y));
        host.post(() -> update(scrollView.getScrollY()));
    }

    private void update(int scrollY) {
        float progress = to > from ? Math.max(0f, Math.min(1f, (scrollY - from) / (to - from))) : (scrollY >= to ? 1f : 0f);
        header.setAlpha(progress);
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    public interface OnProgressListener {
        void onProgress(float progress);
    }
}

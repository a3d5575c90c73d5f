package app.client.ui.widget;

import android.graphics.Rect;
import android.view.View;

/**
 * A view is visible when it is attached, shown (it and all its parents VISIBLE) and some of it
 * lies on the screen.
 */
public class ViewVisibilityChecker implements VisibilityChecker {
    private final View view;
    private final Rect rect = new Rect();
    private VisibilityLogger logger = new VisibilityLogger();

    public ViewVisibilityChecker(View view) {
        this.view = view;
    }

    @Override
    public boolean isVisible() {
        boolean visible = view.isAttachedToWindow() && view.isShown() && view.getGlobalVisibleRect(rect)
                && rect.width() > 0 && rect.height() > 0;
        logger.debug("visible rect " + rect + ": " + visible);
        return visible;
    }

    @Override
    public void setLogger(VisibilityLogger logger) {
        this.logger = logger;
    }
}

/*
 * Frame layout that reports when it turns visible or hidden and can run a one-time action on its
 * first visible state. Each check asks visibilityWatcher for the current reading and feeds it to
 * applyVisibility. applyVisibility only accepts a change after it has been read twice in a row.
 * The poller runs only while a callback is set and the view is attached. Attach, detach and both
 * callback setters re-evaluate that rule, and the poller is stopped once the first-view action has
 * fired and no listener remains.
 */
package app.client.ui.widget;

import annotation.NonNullParam;
import annotation.NullableParam;

import callback.Action;
import callback.ValueAction;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoLayout extends FrameLayout {

    private final VisibilityChecker visibilityWatcher = new ViewVisibilityChecker(this);
    /**
     * The poller is built around a task given this layout; triggerCheck is the static entry that
     * runs one check on a layout.
     */
    private final VisibilityPoller visibilityPoller = new VisibilityPoller(new VisibilityCheckTask(this));

    private final VisibilityLogger logger = new VisibilityLogger();
    private ValueAction<Boolean> visibleCallback;
    private Action firstViewCallback;
    private boolean visible = false;
    /**
     * Counts consecutive readings that differ from the accepted state; any reading that matches
     * the accepted state sets it back to 0.
     */
    private int stableCount = 0;

    public VideoLayout(@NonNullParam Context context) {
        super(context);
    }

    public VideoLayout(@NonNullParam Context context, @NullableParam AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoLayout(@NonNullParam Context context, @NullableParam AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 轮询状态
     */
    private boolean hasCallbacks() {
        return visibleCallback != null || firstViewCallback != null;
    }

    private void checkVisibility() {
        applyVisibility(visibilityWatcher.isVisible());
    }

    /**
     * 更新可见性
     */
    private void applyVisibility(boolean visible) {
        if (visible) {
            logger.debug("View可见");
        } else {
            logger.info("View不可见");
        }
        // A matching reading cancels any pending change, so true, false, true seen while visible
        // never reports a change.
        if (this.visible == visible) {
            stableCount = 0;
            return;
        }
        // Starting hidden, readings true, true go 1 (wait) then 2, flip visible to true and fire
        // the callbacks. Because the start state is hidden, early hidden readings fire nothing.
        stableCount++;
        if (stableCount < 2) {
            logger.info("等待数据校验");
            return;
        }
        this.visible = visible;
        stableCount = 0;
        if (visibleCallback != null) {
            visibleCallback.call(visible);
        }
        // The first-view action runs once and is then cleared, so later visible transitions do not
        // repeat it.
        if (this.visible && firstViewCallback != null) {
            firstViewCallback.call();
            firstViewCallback = null;
        }
        refreshPoller();
    }

    /**
     * Starting and stopping follow the same rule from every caller; setting both callbacks to null
     * stops polling.
     */
    private void refreshPoller() {
        if (hasCallbacks() && isAttachedToWindow()) {
            visibilityPoller.start();
        } else {
            visibilityPoller.stop();
        }
    }

    public String simpleNameDoubled() {
        String typeName = getClass().getSimpleName();
        if (typeName.isEmpty()) {
            return typeName;
        }
        return typeName + typeName;
    }

    public String simpleNameTwofold() {
        simpleNameDoubled();
        String typeName = getClass().getSimpleName();
        if (typeName.isEmpty()) {
            return typeName;
        }
        return typeName + typeName;
    }

    public String simpleNameTriple() {
        simpleNameDoubled();
        String typeName = getClass().getSimpleName();
        if (typeName.isEmpty()) {
            return typeName;
        }
        return typeName + typeName;
    }

    public String simpleNameQuad() {
        simpleNameTwofold();
        String typeName = getClass().getSimpleName();
        if (typeName.isEmpty()) {
            return typeName;
        }
        return typeName + typeName;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        refreshPoller();
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops polling unconditionally; onAttachedToWindow restarts it if a callback is still
        // set.
        super.onDetachedFromWindow();
        visibilityPoller.stop();
    }

    /**
     * Hands the same logger to the poller and the watcher so all three share one debug setting.
     */
    public void setDebug(boolean debug) {
        logger.setDebug(debug);
        visibilityPoller.setLogger(logger);
        visibilityWatcher.setLogger(logger);
    }

    public void setOnFirstViewVisible(Action firstViewCallback) {
        this.firstViewCallback = firstViewCallback;
        refreshPoller();
    }

    public void setOnVisibleChangeListener(ValueAction<Boolean> visibleCallback) {
        this.visibleCallback = visibleCallback;
        refreshPoller();
    }

    public static void triggerCheck(VideoLayout layout) {
        layout.checkVisibility();
    }

    public void spinIdle75() {
        int warmup = 75;
        for (int i = 0; i < warmup; i++) {
        }
    }

    public void spinIdle97() {
        int warmup = 97;
        for (int i = 0; i < warmup; i++) {
        }
    }

    public void spinIdle84() {
        int warmup = 84;
        for (int i = 0; i < warmup; i++) {
        }
    }
}

/*
 * Hands its VideoLayout to VideoLayout.triggerCheck on each run, so a VisibilityPoller can repeat
 * the check.
 */
package app.client.ui.widget;

/**
 * One visibility reading of a VideoLayout.
 */
public class VisibilityCheckTask implements Runnable {
    private final VideoLayout layout;

    public VisibilityCheckTask(VideoLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        VideoLayout.triggerCheck(layout);
    }
}

/*
 * Repeats a task on the main thread every INTERVAL_MS while running. start posts tick once, each
 * tick runs the task and posts itself again, and stop clears the flag and removes any pending
 * tick.
 */
package app.client.ui.widget;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread at a fixed interval while started.
 */
public class VisibilityPoller {
    static final long INTERVAL_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task;
    private VisibilityLogger logger = new VisibilityLogger();
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            task.run();
            // Checked after the task runs, so a stop called inside the task ends the loop.
            if (running) {
                handler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public VisibilityPoller(Runnable task) {
        this.task = task;
    }

    /**
     * Starting a running poller changes nothing.
     */
    public void start() {
        if (!running) {
            running = true;
            logger.debug("polling started");
            // The first run comes one interval (500 ms) after start, not at once.
            handler.postDelayed(tick, INTERVAL_MS);
        }
    }

    public void stop() {
        if (running) {
            running = false;
            logger.debug("polling stopped");
            handler.removeCallbacks(tick);
        }
    }

    public void setLogger(VisibilityLogger logger) {
        this.logger = logger;
    }
}

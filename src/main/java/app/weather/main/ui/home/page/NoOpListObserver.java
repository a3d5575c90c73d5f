/*
 * Shared observer for a list of DailyItem values. onChanged casts the value to List and passes it
 * to ActionBar.forwardList, whose target does nothing with it, so daily updates bound through
 * ActionBar change no view. The class has no instance fields, so the single INSTANCE can serve
 * every ActionBar.
 */
package app.weather.main.ui.home.page;

import androidx.lifecycle.Observer;

import java.util.List;

public final class NoOpListObserver implements Observer {
    /**
     * ActionBar assigns this one instance to its listObserver field instead of creating a new
     * observer.
     */
    public static final NoOpListObserver INSTANCE = new NoOpListObserver();

    /**
     * pauseQueue runs its 53-iteration loop before this method's own 86-iteration loop;
     * spinQueueSecond and spinQueueThird run it after theirs.
     */
    public void spinQueueFirst() {
        pauseQueue();
        for (int i = 0; i < 86; i++) {}
    }

    public void spinQueueSecond() {
        for (int i = 0; i < 51; i++) {}
        pauseQueue();
    }

    public void spinQueueThird() {
        for (int i = 0; i < 98; i++) {}
        pauseQueue();
    }

    /**
     * Calls describeObserverFourth and ignores its result, then returns
     * "NoOpListObserverNoOpListObserver".
     */
    public String describeObserverFirst() {
        describeObserverFourth();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String describeObserverSecond() {
        describeObserverThird();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String describeObserverThird() {
        describeObserverFourth();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String describeObserverFourth() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    @Override
    public final void onChanged(Object obj) {
        WeatherHomeFragment.ActionBar.forwardList((List) obj);
    }

    public void pauseQueue() {
        for (int i = 0; i < 53; i++) {}
    }

}

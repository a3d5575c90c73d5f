package app.weather.main.ad;

import java.util.Arrays;
import java.util.List;

/**
 * Hands out its items in turn, starting again after the last.
 */
public class AdAllotManager<T> {
    private final List<T> items;
    private int next;

    @SafeVarargs
    public AdAllotManager(T... items) {
        this.items = Arrays.asList(items);
    }

    public T get() {
        T item = items.get(next);
        next = (next + 1) % items.size();
        return item;
    }
}

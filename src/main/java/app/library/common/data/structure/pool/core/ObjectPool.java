package app.library.common.data.structure.pool.core;

import java.util.ArrayDeque;

/**
 * Hands out released objects again before it creates new ones.
 *
 * @param <P> what create takes
 * @param <T> the pooled objects
 */
public abstract class ObjectPool<P, T> {
    private final ArrayDeque<T> free = new ArrayDeque<>();

    @SuppressWarnings("unchecked")
    public abstract T create(P... params);

    /**
     * A released object, or a new one made from the params.
     */
    @SafeVarargs
    public final T acquire(P... params) {
        T item = free.poll();
        return item != null ? item : create(params);
    }

    public void release(T item) {
        free.push(item);
    }
}

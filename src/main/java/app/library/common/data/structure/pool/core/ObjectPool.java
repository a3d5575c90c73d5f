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

    public T acquire() {
        T item = free.poll();
        return item != null ? item : create();
    }

    public void release(T item) {
        free.push(item);
    }
}

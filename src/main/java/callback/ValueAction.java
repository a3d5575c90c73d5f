/*
 * An action that receives one value of type T and returns nothing.
 */
package callback;

public interface ValueAction<T> {
    void call(T value);
}

/*
 * Takes one value and may throw any Exception, unlike the standard consumer.
 */
package functions;

public interface Consumer<T> {
    void accept(T value) throws Exception;
}

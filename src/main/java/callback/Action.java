/*
 * A callback that takes no argument and returns nothing, run by call.
 */
package callback;

public interface Action {
    void call();
}

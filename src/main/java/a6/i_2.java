package a6;

/**
 * A function of three arguments.
 */
public interface i_2<A, B, C, R> {
    R b(A a, B b, C c);
}

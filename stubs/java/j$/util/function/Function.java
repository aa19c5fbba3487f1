// Stand-in for the desugared-library name (Android core-library desugaring; no registry serves j$ classes): hands on to java.util.
package j$.util.function;

public interface Function<T, R> extends java.util.function.Function<T, R> {
    static <T> Function<T, T> identity() {
        return t -> t;
    }
}

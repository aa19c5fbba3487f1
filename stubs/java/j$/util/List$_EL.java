// Stand-in for the desugared-library name (Android core-library desugaring; no registry serves j$ classes): hands on to java.util.
package j$.util;

import java.util.Comparator;
import java.util.List;

public final class List$_EL {
    public static <E> void sort(List<E> list, Comparator<? super E> comparator) {
        list.sort(comparator);
    }
}

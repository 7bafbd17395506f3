package f.x;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in for the Kotlin runtime's collection functions under the shrunk names the code calls;
 * hands on to kotlin-stdlib. c is mutableListOf, L toMutableList.
 */
public final class k {
    @SafeVarargs
    public static <T> List<T> c(T... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    public static <T> List<T> L(Iterable<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }
}

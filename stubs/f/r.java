package f;

/**
 * Stand-in for the Kotlin runtime's infix "to" under the shrunk name the code calls: a makes a pair.
 */
public final class r {
    public static <A, B> m<A, B> a(A first, B second) {
        return new m<>(first, second);
    }
}

package f;

/**
 * Stand-in for the Kotlin runtime's Pair under the shrunk name the code calls: two values.
 */
public final class m<A, B> {
    private final A first;
    private final B second;

    public m(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }
}

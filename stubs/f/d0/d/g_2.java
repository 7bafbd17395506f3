package f.d0.d;

/**
 * Stand-in for the Kotlin runtime's DefaultConstructorMarker under the shrunk name the code calls:
 * a type that only marks a constructor's signature.
 */
public final class g_2 {
    private g_2() {
    }
}

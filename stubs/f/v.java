package f;

import kotlin.Unit;

/**
 * Stand-in for the Kotlin runtime's Unit under the shrunk name the code calls; a is kotlin-stdlib's.
 */
public final class v {
    public static final Unit a = Unit.INSTANCE;
}

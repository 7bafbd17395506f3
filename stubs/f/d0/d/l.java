package f.d0.d;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for the Kotlin runtime's Intrinsics under the shrunk name the code calls; hands on to
 * kotlin-stdlib.
 */
public class l {
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void t(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static String l(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }
}

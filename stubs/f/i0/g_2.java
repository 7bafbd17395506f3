package f.i0;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Stand-in for the Kotlin runtime's string functions under the shrunk names the code calls; hands
 * on to kotlin-stdlib. y is startsWith, k endsWith, D contains, u replace, k0 split; each set bit of
 * mask takes that argument's default (ignoreCase false, limit 0).
 */
public final class g_2 {
    public static boolean y(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean k(String text, String suffix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.endsWith(text, suffix, (mask & 2) == 0 && ignoreCase);
    }

    public static String u(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    public static boolean D(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    public static List<String> k0(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask,
                                  Object marker) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }
}

package f.z;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;

/**
 * Stand-in for the Kotlin runtime's thread(...) under the shrunk name the code calls; hands on to
 * kotlin-stdlib. Each set bit of mask takes that argument's default (start, isDaemon, class loader,
 * name, priority).
 */
public final class a {
    public static Thread b(boolean start, boolean isDaemon, ClassLoader contextClassLoader, String name,
                           int priority, f.d0.c.a block, int mask, Object marker) {
        return ThreadsKt.thread((mask & 1) != 0 || start, (mask & 2) == 0 && isDaemon,
                (mask & 4) != 0 ? null : contextClassLoader, (mask & 8) != 0 ? null : name,
                (mask & 16) != 0 ? -1 : priority, () -> {
                    block.invoke();
                    return Unit.INSTANCE;
                });
    }
}

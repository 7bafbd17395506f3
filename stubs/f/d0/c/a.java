package f.d0.c;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the Kotlin runtime's Function0 under the shrunk name the code calls: invoke() runs
 * the block.
 */
public interface a extends Function0<Object> {
}

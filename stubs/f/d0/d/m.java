package f.d0.d;

import kotlin.jvm.internal.Lambda;

/**
 * Stand-in for the Kotlin runtime's lambda base under the shrunk name the code calls; hands on to
 * kotlin-stdlib's Lambda (arity in the constructor).
 */
public abstract class m extends Lambda<Object> {
    public m(int arity) {
        super(arity);
    }
}

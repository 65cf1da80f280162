/*
 * Holds a Consensus that must be assigned before it is read; the getter returns it or throws
 * Kotlin's uninitialized-property exception naming atomicOp.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public abstract class AtomicOpHolder {
    public Consensus<?> atomicOp;

    @NotNull
    public final Consensus<?> getAtomicOp() {
        Consensus<?> consensus = this.atomicOp;
        if (consensus != null) {
            return consensus;
        }
        Intrinsics.throwUninitializedPropertyAccessException("atomicOp");
        throw null;
    }
}

/*
 * Abstract call with a nullable caller and a nullable-in, nullable-out invoke, both supplied by
 * subclasses.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractCall {
    @Nullable
    public abstract Consensus<?> getCaller();

    @Nullable
    public abstract Object invoke(@Nullable Object obj);

    @Override
    @NotNull
    public String toString() {
        // getClass gives the runtime subclass name, which is followed by the identity hash from
        // DebugStringsKt.
        return getClass().getSimpleName() + "@" + DebugStringsKt.hexIdentityHash(this);
    }
}

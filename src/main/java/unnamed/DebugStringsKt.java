/*
 * Static helpers that render objects for debug output: the simple class name, the identity hash in
 * hex, and a description of a continuation that still works when its toString throws.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class DebugStringsKt {

    @NotNull
    public static final String simpleClassName(@NotNull Object receiver) {
        return receiver.getClass().getSimpleName();
    }

    @NotNull
    public static final String hexIdentityHash(@NotNull Object receiver) {
        // Uses the identity hash, so an overridden hashCode has no effect; for example, an
        // identity hash of 255 gives "ff".
        return Integer.toHexString(System.identityHashCode(receiver));
    }

    @NotNull
    public static final String toStringSafe(@NotNull Continuation<?> me) {
        String str;
        // CoroutineDebug instances supply their own description, so no identity suffix is added
        // for them.
        if (me instanceof CoroutineDebug) {
            str = me.toString();
        } else {
            Object result;
            try {
                result = me + "@" + hexIdentityHash(me);
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            // Falls back to the class name when toString() itself failed
            str = (String) (Result6.exceptionOrNull(result) != null
                    ? me.getClass().getName() + "@" + hexIdentityHash(me)
                    : result);
        }

        return str;
    }
}

/*
 * Exposes the shared EmitFunctionRef instance as a typed Function3 in a static field that is set
 * once, at class initialization.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * Holds a function reference to FlowCollector.emit.
 */
public final class EmitFunctions {
    @NotNull
    public static final Function3<FlowCollector<Object>, Object, Continuation<? super Unit>, Object> emitFun;

    static {
        EmitFunctionRef reference = EmitFunctionRef.INSTANCE;
        // Checks that the reference is a function of arity 3 before the cast below.
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(reference, 3);
        emitFun = (Function3) reference;
    }
}

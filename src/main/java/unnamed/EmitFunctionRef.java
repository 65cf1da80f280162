/*
 * Wraps FlowCollector.emit as a three-argument function object whose invoke calls emit on the
 * given collector.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * Function reference to FlowCollector.emit.
 */
public final class EmitFunctionRef extends FunctionReferenceImpl implements Function3 {
    public static final EmitFunctionRef INSTANCE = new EmitFunctionRef();

    public EmitFunctionRef() {
        // Arity 3 counts the receiving collector plus emit's value and continuation, and the
        // string gives emit's JVM signature.
        super(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object param1, Object param2, Object param3) {
        // param1 must be a FlowCollector and param3 a Continuation, or the casts throw.
        return ((FlowCollector) param1).emit(param2, (Continuation) param3);
    }
}

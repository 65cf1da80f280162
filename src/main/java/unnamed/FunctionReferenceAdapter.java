/*
 * Passes arity, receiver, owner class, name, signature and a kind flag on to
 * FunctionReferenceBase. Two constructors pass the NO_RECEIVER constant instead of a bound
 * receiver. The first derives owner and kind from a callback: kind is 0 when it is a TypedCallback
 * and 1 otherwise.
 */
package unnamed;

import kotlin.SinceKotlin;

public class FunctionReferenceAdapter extends FunctionReferenceBase
{
    /**
     * The callback must also implement ClassOwner, or the cast throws ClassCastException.
     */
    public FunctionReferenceAdapter(final int arity, final ReflectedCallable nativeCallback, final String methodName, final String signature) {
        super(
                arity,
                ReceiverConstants.NO_RECEIVER,
                ((ClassOwner) nativeCallback).getOwnerClass(),
                methodName,
                signature,
                (nativeCallback instanceof TypedCallback ? 0 : 1));
    }
    
    @SinceKotlin(version = "1.4")
    public FunctionReferenceAdapter(
            int arity,
            Object receiver,
            Class owner,
            String name,
            String signature,
            int kind) {
        super(arity, receiver, owner, name, signature, kind);
    }
    @SinceKotlin(version = "1.4")
    public FunctionReferenceAdapter(
            int arity,
            Class owner,
            String name,
            String signature,
            int kind) {
        super(arity, ReceiverConstants.NO_RECEIVER, owner, name, signature, kind);
    }
}

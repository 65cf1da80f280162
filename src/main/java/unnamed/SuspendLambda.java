/*
 * Base for suspending lambdas that record their arity and resume through a parent continuation.
 * toString renders the lambda itself only when there is no completion continuation.
 */
package unnamed;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SinceKotlin(version = "1.3")
public abstract class SuspendLambda extends ResumableContinuation implements ArityFunction<Object>
{
    public final int arity;
    
    public SuspendLambda(final int arity, @Nullable final Continuation2<Object> continuation2) {
        super(continuation2);
        this.arity = arity;
    }
    
    @Override
    public int getArity() {
        return this.arity;
    }
    
    @NotNull
    @Override
    public String toString() {
        String s;
        // Without a completion, the lambda is rendered through the reflection factory. With one,
        // the continuation's own text is used.
        if (this.getCompletion() == null) {
            s = Reflection.factory.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(s, "renderLambdaToString(this)");
        }
        else {
            s = super.toString();
        }
        return s;
    }

    public SuspendLambda(final int arity) {
        this(arity, null);
    }
}

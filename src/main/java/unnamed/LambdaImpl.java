/*
 * Base for suspend lambdas that stores their parameter count and returns it from getArity.
 * toString defers to the superclass when a completion continuation is set. Otherwise it renders
 * the lambda through Kotlin's reflection factory.
 */
package unnamed;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@SinceKotlin(version = "1.3")
public abstract class LambdaImpl extends RestrictedContinuation implements FunctionBase<Object> {
    public final int arity;

    public LambdaImpl(int arity2, @Nullable Continuation<Object> completion) {
        super(completion);
        this.arity = arity2;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    /**
     * Builds a lambda with no completion, so its toString always takes the reflective rendering
     * path.
     */
    public LambdaImpl(int arity2) {
        this(arity2, null);
    }

    @Override
    @NotNull
    public String toString() {
        if (getCompletion() != null) {
            return super.toString();
        }
        String rendered = Reflection.factory.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
        return rendered;
    }
}

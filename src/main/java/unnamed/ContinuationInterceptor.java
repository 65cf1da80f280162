/*
 * Declares a context element that can swap a continuation for another through
 * interceptContinuation and take it back through releaseInterceptedContinuation; all
 * implementations share the single InterceptorKey.INSTANCE as their lookup key.
 */
package unnamed;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;

@SinceKotlin(version = "1.3")
public interface ContinuationInterceptor extends CoroutineContext2.ContextElement {
    @NotNull
    public static final InterceptorKey Key = InterceptorKey.INSTANCE;

    @NotNull
    <T> Continuation<T> interceptContinuation(@NotNull Continuation<? super T> continuation);

    void releaseInterceptedContinuation(@NotNull Continuation<?> continuation);

    public static final class InterceptorKey implements CoroutineContext2.ElementKey<ContinuationInterceptor> {
        public static final InterceptorKey INSTANCE = new InterceptorKey();
    }
}

package unnamed;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;

@SinceKotlin(version = "1.3")
public interface ContinuationInterceptor extends CoroutineContext2.ContextElement {
    /**
     * Shared key that identifies the interceptor element within a CoroutineContext2.
     */
    @NotNull
    public static final InterceptorKey Key = InterceptorKey.INSTANCE;

    @NotNull
    <T> Continuation2<T> interceptContinuation(@NotNull Continuation2<? super T> continuation);

    void releaseInterceptedContinuation(@NotNull Continuation2<?> continuation);

    /**
     * Stateless key type; INSTANCE is the value exposed through Key.
     */
    public static final class InterceptorKey implements CoroutineContext2.ElementKey<ContinuationInterceptor> {
        public static final InterceptorKey INSTANCE = new InterceptorKey();
    }
}

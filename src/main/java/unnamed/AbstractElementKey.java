/*
 * Coroutine context key for an element subtype E of base type B. It keeps a cast function from any
 * element to E, and the root key of its base-key chain.
 */
package unnamed;

import kotlin.ExperimentalStdlibApi;
import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@ExperimentalStdlibApi
@SinceKotlin(version = "1.3")
public abstract class AbstractElementKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    @NotNull
    public final Function1<CoroutineContext.Element, E> safeCast;
    @NotNull
    public final CoroutineContext.Key<?> topmostKey;

    public AbstractElementKey(@NotNull CoroutineContext.Key<B> baseKey, @NotNull Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        this.safeCast = (Function1<CoroutineContext.Element, E>) safeCast;
        // If the base key is itself an AbstractElementKey, its topmostKey is copied. A chain of
        // nested keys therefore always resolves to the same root, not to an intermediate key.
        this.topmostKey = baseKey instanceof AbstractElementKey ? ((AbstractElementKey) baseKey).topmostKey : baseKey;
    }
}

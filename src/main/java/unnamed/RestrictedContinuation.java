package unnamed;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

/**
 * Base class for {@link Continuation2} instances of coroutines with restricted suspension,
 * which must run in the empty coroutine context.
 */
@SinceKotlin(version = "1.3")
public abstract class RestrictedContinuation extends ContinuationBase {
	/**
	 * A null completion is accepted. Any other completion must already use EmptyContext, or
	 * IllegalArgumentException is thrown, because getContext always reports EmptyContext.
	 */
	public RestrictedContinuation(@Nullable Continuation<Object> completion) {
        super(completion);
        if (completion != null) {
            if (!(completion.getContext() == EmptyContext.INSTANCE)) {
                throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
            }
        }
    }

    @NotNull
	@Override
    public CoroutineContextNode getContext() {
        return EmptyContext.INSTANCE;
    }
}

/*
 * Continuation base that keeps a coroutine context and caches the continuation that the context's
 * interceptor wraps it in. intercepted() looks the interceptor up once and stores its result, or
 * this object when there is none. releaseIntercepted() returns an interceptor-made continuation to
 * that interceptor and then stores FinishedContinuation.INSTANCE.
 */
package unnamed;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SinceKotlin(version = "1.3")
public abstract class ResumableContinuation extends BaseContinuation {
	@Nullable
	public final CoroutineContextNode _context;

	@Nullable
	public transient Continuation2<Object> intercepted;

	public ResumableContinuation(@Nullable Continuation2<Object> completion, @Nullable CoroutineContextNode context) {
		super(completion);
		this._context = context;
	}

	public ResumableContinuation(@Nullable Continuation2<Object> completion) {
		// The context is taken from the completion, and it is null when the completion is null.
		this(completion, completion != null ? completion.getContext() : null);
	}

	@Override
	@NotNull
	public CoroutineContextNode getContext() {
		CoroutineContextNode context = this._context;
		NullChecks.checkNotNull(context);
		return context;
	}

	@NotNull
	public final Continuation2<Object> intercepted() {
		Continuation2 intercepted = this.intercepted;
		if (intercepted == null) {
			InterceptorElement interceptor = this.getContext().get(InterceptorElement.Key);
			if (interceptor == null || (intercepted = interceptor.interceptContinuation(this)) == null) {
				intercepted = this;
			}
			this.intercepted = intercepted;
		}

		return intercepted;
	}

	@Override
	public void releaseIntercepted() {
		Continuation2<Object> intercepted = this.intercepted;
		if (intercepted != null && intercepted != this) {
			CoroutineContextNode.ContextElement element = this.getContext().get(InterceptorElement.Key);
			NullChecks.checkNotNull(element);
			((InterceptorElement) element).releaseInterceptedContinuation(intercepted);
		}

		// The marker is stored in every case, so intercepted() afterwards returns it rather than
		// asking the interceptor again.
		this.intercepted = FinishedContinuation.INSTANCE;
	}
}

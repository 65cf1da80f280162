/*
 * Acts as a single shared Continuation that stands for a finished coroutine. Both getContext and
 * resumeWith throw IllegalStateException, so any attempt to resume the coroutine or read its
 * context fails at once, while toString returns the same message.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Continuación que marca una rutina ya terminada; cualquier uso lanza una excepción.
 */
public final class CompletedContinuation implements Continuation<Object> {
	@NotNull
	public static final CompletedContinuation INSTANCE = new CompletedContinuation();

	@Override
	@NotNull
	public CoroutineContext getContext() {
		throw new IllegalStateException("This continuation is already complete".toString());
	}

	@Override
	public void resumeWith(@NotNull Object result) {
		throw new IllegalStateException("This continuation is already complete".toString());
	}

	@Override
	@NotNull
	public String toString() {
		return "This continuation is already complete";
	}
}

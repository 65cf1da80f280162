package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Continuación que marca una rutina ya terminada; cualquier uso lanza una excepción.
 */
public final class CompletedContinuation implements sq8<Object> {
	/**
	 * Shared singleton. getContext and resumeWith always throw IllegalStateException, so it must
	 * never be resumed.
	 */
	@NotNull
	public static final CompletedContinuation INSTANCE = new CompletedContinuation();

	@Override
	@NotNull
	public uq8 getContext() {
		throw new IllegalStateException((String)"This continuation is already complete".toString());
	}

	@Override
	public void resumeWith(@NotNull Object result) {
		throw new IllegalStateException((String)"This continuation is already complete".toString());
	}

	@Override
	@NotNull
	public String toString() {
		return "This continuation is already complete";
	}
}

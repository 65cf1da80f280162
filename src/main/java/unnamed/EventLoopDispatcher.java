/*
 * Subclasses supply their thread, and every delayed task goes to the shared DefaultDelay instance.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class EventLoopDispatcher extends TransactionState {
	@NotNull
	public abstract Thread getThread();

	public void scheduleDelayed(long delayMillis, @NotNull ThreadContextBase.DelayedTask block) {
		DefaultDelay.INSTANCE.schedule(delayMillis, block);
	}
}

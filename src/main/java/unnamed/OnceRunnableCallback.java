/*
 * A listener that runs its action at most once, sharing one-element arrays as mutable cells with
 * the code that created it.
 */
package unnamed;

public class OnceRunnableCallback implements EventEmitter2.Listener {
    public final EventEmitter[] cleanups;
    public final Runnable[] runnables;
    public final boolean[] calledFlags;

    public OnceRunnableCallback(final SocketEmitter socket, final boolean[] calledFlags, final Runnable[] runnables, final EventEmitter[] cleanups) {
        super();
        this.calledFlags = calledFlags;
        this.runnables = runnables;
        this.cleanups = cleanups;
    }

    @Override
    public void call(final Object... args) {
        // calledFlags[0] is shared with whoever made it, so a flag already set elsewhere also
        // stops this call.
        if (this.calledFlags[0]) {
            return;
        }
        this.calledFlags[0] = true;
        this.runnables[0].run();
        // After the action, the first cleanup is closed and its slot cleared so it is not closed a
        // second time.
        this.cleanups[0].close();
        this.cleanups[0] = null;
    }
}

/*
 * Runnable that undoes a set of event subscriptions. When run, it removes three listeners from the
 * first transport and two from the socket.
 */
package unnamed;

public class SocketListenerRegistration implements Runnable
{
    public final SocketEmitter socket;
    public final EventEmitter[] transports;
    public final EventEmitter2.Listener openListener;
    public final EventEmitter2.Listener errorListener;
    public final EventEmitter2.Listener closeListener;
    public final EventEmitter2.Listener socketCloseListener;
    public final EventEmitter2.Listener upgradingListener;

    /**
     * The socket field is set from the socketEmitter argument, not from the first parameter.
     */
    public SocketListenerRegistration(SocketEmitter socket, final EventEmitter[] transports,
                               EventEmitter2.Listener openListener,
                               EventEmitter2.Listener errorListener,
                               EventEmitter2.Listener closeListener,
                               SocketEmitter socketEmitter,
                               EventEmitter2.Listener handleClose,
                               EventEmitter2.Listener onUpgrading)
    {
        // The array is kept, not copied, so run acts on whatever transports[0] holds when it runs;
        // an empty array throws ArrayIndexOutOfBoundsException.
        this.transports = transports;
        this.openListener = openListener;
        this.errorListener = errorListener;
        this.closeListener = closeListener;
        this.socket = socketEmitter;
        this.socketCloseListener = handleClose;
        this.upgradingListener = onUpgrading;
    }

    @Override
    public void run ()
    {
        // Remove listeners.
        transports[0].off("open", openListener);
        transports[0].off("error", errorListener);
        transports[0].off("close", closeListener);
        // The listener objects must be the same instances that were registered, or off removes
        // nothing.
        this.socket.off("close", socketCloseListener);
        this.socket.off("upgrading", upgradingListener);
    }
}

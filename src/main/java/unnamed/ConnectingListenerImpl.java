package unnamed;

/**
 * Adds the socket to the manager's connecting sockets when the event fires.
 */
public class ConnectingListenerImpl implements EventEmitter2.Listener {

    public final SocketClient connectingListener;
    public final ConnectionManager owner;

    public ConnectingListenerImpl(ConnectionManager ownerRef, ConnectionManager owner, SocketClient clientListener) {
        this.owner = owner;
        this.connectingListener = clientListener;
    }

    @Override
    public void call(Object... arguments) {
        // The event arguments are ignored. Each event adds the same client again; whether repeats
        // are kept depends on the collection.
        owner.connecting.add(connectingListener);
    }

}

package unnamed;

/**
 * Event listener that triggers the socket manager's reconnect flow.
 */
public class ReconnectListener implements EventEmitter2.Listener {

    public final SocketManager client;


    public ReconnectListener(SocketManager client) {
        this.client = client;
    }

    @Override
    public void call(Object... objArgs) {
        // Event arguments are ignored. Any emitted event starts this client's reconnect flow.
        SocketManager.onReconnect(this.client);
    }
}

/*
 * Calls the wrapped callback with the single argument "socket closed" whenever fired, ignoring the
 * event's own arguments.
 */
package unnamed;

public class SocketClosedListener implements ol8.a {
    public final ol8.a callback;

    public SocketClosedListener(EngineSocket engineSocket, ol8.a socketClosed) {
        this.callback = socketClosed;
    }

    @Override
    public void call(Object... objects) {
        this.callback.call("socket closed");
    }
}

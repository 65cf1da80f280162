/*
 * Opens the emitter's connection when its state is CLOSED or not yet set, marking it OPENING
 * before open is called; any other state leaves it untouched.
 */
package unnamed;

public class ConnectionOpenTask implements Runnable {
    public final EventEmitter connection;

    public ConnectionOpenTask(EventEmitter socket) {
        this.connection = socket;
    }

    @Override
    public void run() {
        if (this.connection.readyState == EventEmitter.ReadyState.CLOSED || this.connection.readyState == null) {
            this.connection.readyState = EventEmitter.ReadyState.OPENING;
            this.connection.open();
        }
    }
}

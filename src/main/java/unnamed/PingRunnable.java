/*
 * When run, calls SocketEmitter.emitThen with the "ping" event and a follow-up action that emits
 * "ping" on the same connection.
 */
package unnamed;

public class PingRunnable implements Runnable {
    public final SocketEmitter connection;

    public PingRunnable(SocketEmitter socketEmitter) {
        this.connection = socketEmitter;
    }

    @Override
    public void run() {
        SocketEmitter.emitThen(this.connection, "ping", new Runnable() {
            @Override
            public void run() {
                PingRunnable.this.connection.emit("ping");
            }
        });
    }
}

/*
 * Event listener that passes its first argument, cast to Exception, to SocketEmitter.notifyError
 * for the stored emitter. With no arguments it passes null.
 */
package unnamed;

public class ErrorCallback implements EventEmitter2.Listener {
    public final SocketEmitter task;

    public ErrorCallback(SocketEmitter socketEmitter, SocketEmitter task) {
        this.task = task;
    }

    @Override // unnamed.EventEmitter2.Listener
    public void call(Object... args) {
        SocketEmitter.notifyError(this.task, args.length > 0 ? (Exception) args[0] : null);
    }
}

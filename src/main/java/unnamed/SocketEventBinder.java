/*
 * Registers listeners for a socket's open, packet and close events that forward each one to the
 * SocketClient, and keeps the Disposable returned by each registration in this list.
 */
package unnamed;

import java.util.LinkedList;

public class SocketEventBinder extends LinkedList<Disposable> {

    public final EngineSocket socket;
    public final SocketClient manager;

    public SocketEventBinder(final SocketClient manager, final EngineSocket socket) {
        super();
        this.manager = manager;
        this.socket = socket;
        this.add(CoroutineUtils.on(socket, "open", new EventEmitter2.Listener() {
            @Override
            public void call(final Object... args) {
                SocketClient.onOpen(SocketEventBinder.this.manager);
            }
        }));
        this.add(CoroutineUtils.on(socket, "packet", new EventEmitter2.Listener() {
            @Override
            public void call(final Object... args) {
                // The first argument is cast to Message2, so packet events must carry one as their
                // first argument.
                SocketClient.onPacket(SocketEventBinder.this.manager, (Message2)args[0]);
            }
        }));
        this.add(CoroutineUtils.on(socket, "close", new EventEmitter2.Listener() {
            @Override
            public void call(final Object... args) {
                // A close event with no arguments passes a null reason instead of failing on
                // args[0].
                SocketClient.onClose(SocketEventBinder.this.manager, (String)((args.length > 0) ? args[0] : null));
            }
        }));
    }
}

/*
 * Listener that receives a transport, compares its name with the transport held in a shared
 * one-slot array, and fires the stored callback when the names differ, so a pending probe can be
 * abandoned once a different transport succeeds.
 */
package unnamed;

import java.util.logging.Level;

public class AbortOtherAttemptsCallback implements EventEmitter2.Listener {

    /**
     * One-element array shared by reference with the caller; slot 0 is read on each call, so the
     * caller's later writes are seen, and an empty slot means nothing happens.
     */
    public final Transport[] sockets;

    public final EventEmitter2.Listener callback;

    public AbortOtherAttemptsCallback(SocketEmitter socketEmitter, Transport[] raw, EventEmitter2.Listener callback) {
        this.sockets = raw;
        this.callback = callback;
    }

    @Override
    public void call(Object... objects) {
        Transport transport = (Transport) objects[0];
        // Another transport succeeded first, so this probe is given up
        if (sockets[0] != null && !transport.name.equals(sockets[0].name)) {
            if (SocketEmitter.logger.isLoggable(Level.FINE)) {
                SocketEmitter.logger.fine(String.format("'%s' works - aborting '%s'", transport.name, sockets[0].name));
            }
            callback.call();
        }
    }
}

/*
 * Closes a SocketEmitter on demand, but only when it is OPENING or OPEN, and marks it CLOSING
 * first. The close itself reports a forced close and then closes the transport. It is held back
 * until buffered writes drain and any transport upgrade succeeds or fails, so queued packets and
 * an upgrade in progress are not cut off.
 */
package unnamed;

public class ForcedCloseTask implements Runnable {

    public final SocketEmitter socket;

    public ForcedCloseTask(SocketEmitter socket) {
        this.socket = socket;
    }

    @Override
    public void run() {
        if (SocketEmitter.ReadyState.OPENING == socket.readyState || SocketEmitter.ReadyState.OPEN == socket.readyState) {
            // Set CLOSING at once, so a second run sees neither OPENING nor OPEN and does nothing.
            socket.readyState = SocketEmitter.ReadyState.CLOSING;

            final Runnable close = new Runnable() {
                @Override
                public void run() {
                    SocketEmitter.onClose(socket, "forced close");
                    SocketEmitter.logger.fine("socket closing - telling transport to close");
                    socket.transport.close();
                }
            };

            // Shared by both upgrade outcomes, since only one of upgrade or upgradeError is
            // expected to fire.
            final EventEmitter2.Listener cleanupAndClose = new EventEmitter2.Listener() {
                @Override
                public void call(Object... args) {
                    socket.off("upgrade", this);
                    socket.off("upgradeError", this);
                    close.run();
                }
            };

            final Runnable waitForUpgrade = new Runnable() {
                @Override
                public void run() {
                    socket.on("upgrade", socket.new OnceListener("upgrade", cleanupAndClose));
                    socket.on("upgradeError", socket.new OnceListener("upgradeError", cleanupAndClose));
                }
            };

            // Pending writes come first: wait for drain, then make the same choice between waiting
            // for an upgrade and closing at once.
            if (socket.writeBuffer.size() > 0) {
                socket.on("drain", socket.new OnceListener("drain", new EventEmitter2.Listener() {
                    @Override
                    public void call(Object... args) {
                        if (socket.upgrading) {
                            waitForUpgrade.run();
                        } else {
                            close.run();
                        }
                    }
                }));
            } else if (socket.upgrading) {
                waitForUpgrade.run();
            } else {
                close.run();
            }
        }
    }
}

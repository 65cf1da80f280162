/*
 * Runnable that disconnects a SocketClient: if the client is connected it logs and sends a
 * Message2 built with 1, then it always calls cleanup, then it calls onClose when the client still
 * reads as connected.
 */
package unnamed;

import java.util.logging.Level;

public class DisconnectTask implements Runnable {
    public final SocketClient client;

    public DisconnectTask(SocketClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        if (this.client.connected) {
            if (SocketClient.logger.isLoggable(Level.FINE)) SocketClient.logger.fine(String.format("performing disconnect (%s)", this.client.namespace));
            SocketClient.sendPacket(client, new Message2(1));
        }

        client.cleanup();

        // connected is read again after cleanup, so onClose runs only if it is still true at this
        // point.
        if (client.connected) {
            client.onClose("io client disconnect");
        }
    }
}

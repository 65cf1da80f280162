/*
 * Builds an event packet of type 2 whose payload is the event name followed by any arguments,
 * registers an acknowledgement callback if one is given, and either sends the packet now or adds
 * it to the send buffer while the client is not connected.
 */
package unnamed;

public class PacketSendTask implements Runnable {
    public final String event;
    public final Object[] ids;
    public final AckCallback row;
    public final SocketClient client;

    public PacketSendTask(SocketClient socketClient, String str, Object[] objArr, AckCallback ackWithTimeoutCallback) {
        this.client = socketClient;
        this.event = str;
        this.ids = objArr;
        this.row = ackWithTimeoutCallback;
    }

    @Override
    public void run() {
        JsonArray availableSlots = new JsonArray();
        availableSlots.put(this.event);
        Object[] objArr = this.ids;
        // A null argument array sends only the event name.
        if (objArr != null) {
            for (Object n : objArr) {
                availableSlots.put(n);
            }
        }
        Message2 rowCount = new Message2(2, availableSlots);
        // With a callback, the current ids counter becomes both the packet id and the callback's
        // key in acks, then the counter advances; e.g. ids 4 gives packet id 4 and leaves ids at
        // 5.
        if (this.row != null) {
            SocketClient.logger.fine(String.format("emitting packet with ack id %d", new Object[]{Integer.valueOf(this.client.ids)}));
            this.client.acks.put(Integer.valueOf(this.client.ids), this.row);
            rowCount.id = this.client.ids;
            SocketClient socketClient = this.client;
            socketClient.ids = socketClient.ids + 1;
        }
        if (this.client.connected) {
            SocketClient.sendPacket(this.client, rowCount);
        } else {
            this.client.sendBuffer.add(rowCount);
        }
    }
}

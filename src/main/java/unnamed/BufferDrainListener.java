/*
 * On each call, removes from the head of the shared emitter's writeBuffer the prevBufferLen items
 * counted as sent, and resets that count to zero. It then emits "drain" if the queue is empty, or
 * flushes again to send what remains.
 */
package unnamed;

public class BufferDrainListener implements EventEmitter2.Listener {
    @Override
    public void call(Object... args) {
        for (int i = 0; i < this.buffer.prevBufferLen; i++) {
            this.buffer.writeBuffer.poll();
        }

        this.buffer.prevBufferLen = 0;
        if (this.buffer.writeBuffer.size() == 0) {
            this.buffer.emit("drain");
        } else {
            this.buffer.flush();
        }

    }

    public final SocketEmitter buffer;

    public BufferDrainListener(SocketEmitter owner, SocketEmitter buffer) {
        this.buffer = buffer;

    }
}

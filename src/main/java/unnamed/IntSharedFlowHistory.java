/*
 * Under the flow's lock, reads the most recently buffered integer and tries to emit that value
 * plus the given offset. It returns whether tryEmit accepted the new value.
 */
package unnamed;

public final class IntSharedFlowHistory extends BufferedFlow<Integer> implements EmittableFlow<Integer>
{
    public final boolean getLatestPlusOffset(final int args) {
        boolean emitted;
        synchronized (this) {
            Object[] buffer = this.buffer;
            // slot of the most recently buffered value
            int index = (int) (replayIndex + (int) (getHead() + bufferSize - replayIndex) - 1L);
            emitted = tryEmit(((Number) buffer[buffer.length - 1 & index]).intValue() + args);
        }
        return emitted;
    }
}

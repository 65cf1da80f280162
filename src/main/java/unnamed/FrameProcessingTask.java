package unnamed;

public final class FrameProcessingTask
        implements Runnable {
    public final FrameDispatcher processor;
    public final byte[] frameData;

    @Override
    public final void run() {
        // Dispatch runs under the frameProcessors lock, so it cannot overlap other code
        // synchronized on that same object.
        synchronized (this.processor.frameProcessors) {
            FrameDispatcher.dispatchFrame(this.processor, this.frameData);
        }
    }

    public FrameProcessingTask(final FrameDispatcher processor, final byte[] frameData) {
        this.processor = processor;
        this.frameData = frameData;
    }
}

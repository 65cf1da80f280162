/*
 * Sends the target a new sample copied from the source. Offset and limit replace the second and
 * third constructor arguments, and every other field is carried over; the source must be an
 * IntSample.
 */
package unnamed;

public final class ResultDeliveryTask implements Runnable {
    public final ResultTarget target;
    public final Sample source;
    public final int offset;
    public final int limit;

    /**
     * Building a new object leaves the source sample unchanged.
     */
    @Override
    public final void run() {
        target.dispatch(new IntSample(
                ((IntSample) source).sessionId,
                offset,
                limit,
                ((IntSample) source).bytesDownloaded,
                ((IntSample) source).totalBytesToDownload,
                ((IntSample) source).moduleNames,
                ((IntSample) source).languages,
                ((IntSample) source).resolutionIntent,
                ((IntSample) source).splitFileIntents
        ));
    }

    public ResultDeliveryTask(ResultTarget target, Sample source, int offset, int limit) {
        this.target = target;
        this.source = source;
        this.offset = offset;
        this.limit = limit;
    }
}

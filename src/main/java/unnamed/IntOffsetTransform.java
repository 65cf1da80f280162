/*
 * Maps an IntSample to a new Sample carrying this transform's fixed offset, keeping the input's
 * name, start, end, metadata and attributes.
 */
package unnamed;

public final class IntOffsetTransform implements Transformer6 {

    public final int offset;

    public IntOffsetTransform(int offset) {
        this.offset = offset;
    }

    @Override
    public final Sample map(final Sample sample) {
        int defaultValue = SampleConfig.defaultValue;
        // A null input gives a null result.
        if (sample == null) {
            return null;
        }
        IntSample intSample = (IntSample) sample;
        return Sample.create(intSample.name, 6, this.offset, intSample.start, intSample.end, sample.getMetadata(), sample.getAttributes());
    }

}

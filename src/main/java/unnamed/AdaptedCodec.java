/*
 * Pairs a ValueCodec for the wire type with a TwoWayConverter class, and reuses the wrapped
 * codec's descriptor as its own.
 */
package unnamed;

public final class AdaptedCodec<OnWire, InMemory> extends ValueCodec<InMemory> {
    public final Class<? extends TwoWayConverter<OnWire, InMemory>> adapter;
    public final ValueCodec<OnWire> core;

    public AdaptedCodec(ValueCodec<OnWire> core, Class<? extends TwoWayConverter<OnWire, InMemory>> adapter) {
        super(core.descriptor);
        this.core = core;
        this.adapter = adapter;
    }
}

/*
 * Immutable value holding what a send needs: transport context and name, event, byte-array
 * transformer and encoding. toString, equals and hashCode each cover all five fields in the same
 * order, and the nested Builder has a public field for each one.
 */
package unnamed;

public final class SendRequest extends AutoValueUserContextSpec {
    public final TransportContext transportContext;
    public final String transportName;
    public final ValueHolder2<?> event;
    public final Transformer<?, byte[]> transformer;
    public final Encoding encoding;

    public SendRequest(
            TransportContext transportContext,
            String transportName,
            ValueHolder2<?> event,
            Transformer<?, byte[]> transformer,
            Encoding encoding) {
        this.transportContext = transportContext;
        this.transportName = transportName;
        this.event = event;
        this.transformer = transformer;
        this.encoding = encoding;
    }

    @Override
    public String toString() {
        // For example: SendRequest{transportContext=..., transportName=..., event=...,
        // transformer=..., encoding=...}.
        return "SendRequest{"
                + "transportContext="
                + transportContext
                + ", "
                + "transportName="
                + transportName
                + ", "
                + "event="
                + event
                + ", "
                + "transformer="
                + transformer
                + ", "
                + "encoding="
                + encoding
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AutoValueUserContextSpec) {
            SendRequest that = (SendRequest) o;
            // Every field must be non-null, because each is dereferenced here and in hashCode.
            return transportContext.equals(that.transportContext)
                    && transportName.equals(that.transportName)
                    && event.equals(that.event)
                    && transformer.equals(that.transformer)
                    && encoding.equals(that.encoding);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1. Before each field, it is multiplied by 1000003, and then it is
        // XORed with that field's hash. The first step gives 1000003 XOR the transport context
        // hash. Later products wrap in int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= transportContext.hashCode();
        h *= 1000003;
        h ^= transportName.hashCode();
        h *= 1000003;
        h ^= event.hashCode();
        h *= 1000003;
        h ^= transformer.hashCode();
        h *= 1000003;
        h ^= encoding.hashCode();
        return h;
    }

    /**
     * Its fields are public and mutable, and each holds one of the five values.
     */
    public static final class Builder extends AutoValueUserContextSpec.Builder {
        public TransportContext transportContext;
        public String transportName;
        public ValueHolder2<?> event;
        public Transformer<?, byte[]> transformer;
        public Encoding encoding;
    }
}

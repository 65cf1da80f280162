package unnamed;

/**
 * One value, set through Builder (CommonHelpers.buildPayload fills it from a ValueProvider).
 */
public class Payload {
    public final Object value;

    public Payload(Object value) {
        this.value = value;
    }

    public static class Builder {
        public Object value;

        public Builder setValue(Object value) {
            this.value = value;
            return this;
        }

        public Payload build() {
            return new Payload(value);
        }
    }
}

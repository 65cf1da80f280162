package unnamed;

/**
 * Converter that sets the expected mime type in the current marshaller state while the
 * delegate converts the value, and restores the previous one afterwards.
 */
public final class MimeTypeConverter<V> extends DelegatingConverter<V> {
    public final MimeType expectedMimeType;

    public MimeTypeConverter(StringConverter<V> delegate, MimeType expectedMimeType) {
        super(delegate);
        this.expectedMimeType = expectedMimeType;
    }

    @Override
    public CharSequence convert(V value) throws WrappedException {

        MarshallerState ms = MarshallerState.current();
        MimeType previousMimeType = ms.expectedMimeType;
        // The finally block restores the previous value even if the delegate throws. Nested
        // converters therefore each see their own mime type and unwind in order.
        ms.expectedMimeType = expectedMimeType;
        try {
            return delegate.convert(value);
        } finally {
            ms.expectedMimeType = previousMimeType;
        }
    }
}

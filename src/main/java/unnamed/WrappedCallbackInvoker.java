/*
 * A stateless singleton Transformer4 that serializes a value into a FieldWriter through
 * ValueSerializer. Any Throwable, checked exceptions included, is rethrown as it is, without being
 * wrapped.
 */
package unnamed;

public final class WrappedCallbackInvoker implements Transformer4 {

    public static final WrappedCallbackInvoker INSTANCE = new WrappedCallbackInvoker();

    private WrappedCallbackInvoker() {
    }

    @Override
    public final void transform(Object value, Object writer) {
        try {
            ValueSerializer.serialize(value, (FieldWriter) writer);
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw keyword is there only to satisfy the
            // compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

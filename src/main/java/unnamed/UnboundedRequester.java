package unnamed;

/**
 * Passes <strong>Long.MAX_VALUE</strong> to each subscription it accepts.
 */
public enum UnboundedRequester implements ThrowingConsumer {
    INSTANCE
    ;


    /**
     * The argument must be a Cancelable. Anything else throws ClassCastException.
     */
    @Override
    public void accept(Object subscription) throws Exception {
        ((Cancelable) subscription).setDeadline(Long.MAX_VALUE);
    }
}

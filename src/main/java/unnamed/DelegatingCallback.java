package unnamed;

/**
 * Only stores the handler. It declares no methods of its own.
 */
public final class DelegatingCallback implements InlineSupport {
    public final CrashHandler handler;

    public DelegatingCallback(CrashHandler handler) {
        this.handler = handler;
    }

}

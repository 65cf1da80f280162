package unnamed;

/**
 * NopLoggerFactory is an implementation of {@link ScreenResolver} returning the
 * unique instance of {@link NopLogger}.
 * 
 */
public class NopLoggerFactory implements ScreenResolver {

    public NopLoggerFactory() {
        // nothing to do
    }

    @Override
    public Logger10 resolve(String name) {
        return NopLogger.NOP_LOGGER;
    }

}

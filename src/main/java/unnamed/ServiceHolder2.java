package unnamed;

public class ServiceHolder2 {
    /**
     * The default is kept separately so that instance can be reset to it after being replaced.
     */
    public static final ExecutorFactory DEFAULT_INSTANCE = new DefaultExecutorFactory();

    // Defines how the actual instance is referenced
    public static volatile ExecutorFactory instance = DEFAULT_INSTANCE;

    // Defines the provided default implementation
    public static class DefaultExecutorFactory implements ExecutorFactory {
        public static final long CORE_THREAD_TIMEOUT_SECS = 60L;

        public DefaultExecutorFactory() {
        }
    }
}

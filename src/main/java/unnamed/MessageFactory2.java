package unnamed;

// Factory that creates a new CounterStore on each call
public final class MessageFactory2 implements Provider2 {
    @Override
    public final Object create() {
        // No caching: two calls never return the same store.
        return new CounterStore();
    }
}

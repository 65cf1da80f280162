package unnamed;

public final class ConsumableEvent<T> {

    public final T data;
    /**
     * Starts false and, unlike data, stays mutable for callers.
     */
    public boolean consumed;

    public ConsumableEvent(T data) {
        this.data = data;
    }
}

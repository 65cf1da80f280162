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

    /** Hands the data to the action the first time only (a screen that comes back sees it consumed). */
    public void consume(kotlin.jvm.functions.Function1<? super T, kotlin.Unit> action) {
        if (!consumed) {
            consumed = true;
            action.invoke(data);
        }
    }
}

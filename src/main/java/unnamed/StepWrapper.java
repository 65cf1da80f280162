package unnamed;

public class StepWrapper<T> {
    public final T content;
    /**
     * Starts false; content cannot be replaced after construction.
     */
    public boolean hasBeenHandled;

    public StepWrapper(T content) {
        this.content = content;
    }
}

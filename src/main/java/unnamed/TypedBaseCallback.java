package unnamed;

public abstract class TypedBaseCallback<T> {
    public TypedBaseCallback() {
    }

    /**
     * The marker is ignored; this simply delegates to the no-arg constructor.
     */
    public TypedBaseCallback(ts8 marker) {
        this();
    }
}

package unnamed;

/**
 * Interface for values, provides `setValue` method.
 */
public interface ValueHolder5 extends ReadableValue, TypedFlow, Emitter {
    /**
     * Accepts any Object. This interface does not check the value's type.
     */
    void setValue(Object value);
}

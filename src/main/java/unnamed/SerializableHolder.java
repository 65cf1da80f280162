package unnamed;

import java.io.Serializable;

/**
 * Serializable holder for a single value.
 *
 * @param <T> Type of the held object
 */
public class SerializableHolder<T> implements Serializable {
    /**
     * Keep this fixed so instances serialized earlier still deserialize. Serialization fails at
     * runtime unless the held value is itself serializable.
     */
    public static final long serialVersionUID = 1L;
    public T value;

    public static final class Placeholder {
    }
}

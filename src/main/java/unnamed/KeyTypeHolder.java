package unnamed;

import androidx.annotation.NonNull;

/**
 * The value type of a camera metadata key that CameraKeyFactory creates by name.
 */
public abstract class KeyTypeHolder<T> {

    @NonNull
    public final Class<T> type;

    public KeyTypeHolder(@NonNull Class<T> type) {
        this.type = type;
    }

    /** The value type given as a class. */
    public static final class ForClass<T> extends KeyTypeHolder<T> {

        public ForClass(@NonNull Class<T> type) {
            super(type);
        }
    }
}

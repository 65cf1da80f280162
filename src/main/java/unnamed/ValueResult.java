/*
 * A result that holds an optional data value; its base is always constructed with null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class ValueResult<T> extends Result5<T> {
    @Nullable
    public final T data;

    public ValueResult(@Nullable T data) {
        super(null);
        this.data = data;
    }
}

/*
 * Success result carrying optional data; the parent constructor is given null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class SuccessResult<T> extends Result4<T> {

    @Nullable
    public final T data;

    public SuccessResult(@Nullable T data) {
        super(null);
        this.data = data;
    }
}

/*
 * Wraps one value of type T as a TypedBase; the constructor rejects null with an exception naming
 * the data parameter.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DataWrapper<T> extends TypedBase<T> {
    @NotNull
    public final T data;

    public DataWrapper(@NotNull T data) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }
}

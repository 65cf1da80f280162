/*
 * A no-argument function that returns the reference captured at construction, which may be null,
 * on every call.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantValueFunction extends Lambda implements Function0 {
    public final Object value;

    public ConstantValueFunction(Object constantValue) {
        super(0);
        this.value = constantValue;
    }

    @Override
    @Nullable
    public final Object invoke() {
        return this.value;
    }
}

/*
 * Holds one non-null Validatable in a final field that @JvmField exposes directly to Kotlin
 * callers.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class StateHolder {

    @JvmField @NotNull public final Validatable state;

    public StateHolder(@NotNull Validatable state) {
        this.state = state;
    }

}

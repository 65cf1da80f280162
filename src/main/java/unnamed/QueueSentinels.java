/*
 * Holds one shared REMOVE_PREPARED marker, a static field exposed through JvmField.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class QueueSentinels {

    @NotNull
    @JvmField
    public static final Object REMOVE_PREPARED = new TypeParameterName("REMOVE_PREPARED");
}

/*
 * Holds permission request codes, with an empty companion object in the Kotlin style.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PermissionConstants {

    /** WRITE_EXTERNAL_STORAGE REQUEST CODE*/
    public static final int WRITE_EXTERNAL_STORAGE_RQ = 1;
    /**
     * The companion is built with a null marker because its constructor takes the marker and
     * ignores it.
     */
    @NotNull
    public static final PermissionConstants.Companion Companion = new PermissionConstants.Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
        }
    }
}

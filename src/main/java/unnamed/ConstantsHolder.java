/*
 * Holds one static Companion instance created when the class loads; the Companion keeps no state
 * and ignores its marker argument.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConstantsHolder {

    @NotNull
    public static final ConstantsHolder.Companion Companion = new ConstantsHolder.Companion((DefaultConstructorMarker) null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}

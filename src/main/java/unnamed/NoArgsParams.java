/*
 * JSON request builder with no fields whose buildJson adds nothing, so it yields an empty body.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NoArgsParams extends JsonBuilderBase {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @Override
    public void buildJson() {
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}

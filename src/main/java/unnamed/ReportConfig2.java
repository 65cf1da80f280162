/*
 * JsonBuilderBase subclass whose buildJson override contributes nothing. It also holds a stateless
 * companion object whose constructor ignores its marker argument.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReportConfig2 extends JsonBuilderBase {
    @NotNull
    public static final ReportConfigCompanion Companion = new ReportConfigCompanion(null);

    @Override
    public void buildJson() {}

    public static final class ReportConfigCompanion {
        public ReportConfigCompanion(DefaultConstructorMarker marker) {}
    }
}

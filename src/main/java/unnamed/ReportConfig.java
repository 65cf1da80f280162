/*
 * Immutable holder for an optional organization ID, a Google app ID and a NativeReport; only
 * organizationId is marked as allowed to be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public class ReportConfig {
    @Nullable
    public final String organizationId;
    public final String googleAppId;
    public final NativeReport report;

    public ReportConfig(@Nullable String organizationId, String googleAppId, NativeReport report) {
        this.organizationId = organizationId;
        this.googleAppId = googleAppId;
        this.report = report;
    }
}

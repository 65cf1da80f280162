/*
 * Immutable value pairing a CrashlyticsReport with a session id; both are required to be non-null.
 * equals, hashCode and toString are built over the two fields.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class ReportWithSessionId extends CustomerDataValue {
    public final CrashlyticsReport report;
    public final String sessionId;

    public ReportWithSessionId(CrashlyticsReport report, String sessionId) {
        // The report is checked first, so a call with both arguments null fails with the Null
        // report message.
        if (report != null) {
            this.report = report;
            if (sessionId != null) {
                this.sessionId = sessionId;
                return;
            }
            throw new NullPointerException("Null sessionId");
        }
        throw new NullPointerException("Null report");
    }

    @Override
    public String toString() {
        return new StringBuilder("CrashlyticsReportWithSessionId{report=")
                .append(this.report).append(", sessionId=").append(this.sessionId).append("}").toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CustomerDataValue)) {
            return false;
        }
        ReportWithSessionId that = (ReportWithSessionId) ((CustomerDataValue) o);
        if (!this.report.equals(that.report) || !this.sessionId.equals(that.sessionId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The report hash is XORed with 1000003, multiplied by 1000003 and XORed with the session
        // id hash. Pairs that are equal therefore give equal hash codes.
        return ((this.report.hashCode() ^ 1000003) * 1000003) ^ this.sessionId.hashCode();
    }
}

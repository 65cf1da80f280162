/*
 * Immutable log entry in a Crashlytics report, holding one content string. Instances come only
 * from the nested Builder, whose a() method checks that content was set before constructing one.
 * equals and hashCode both depend on content alone.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class LogContentModel extends CrashlyticsReport.d.d_2.d_3 {

    public final String content;

    private LogContentModel(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "Log{" + "content=" + content + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CrashlyticsReport.d.d_2.d_3) {
            CrashlyticsReport.d.d_2.d_3 that = (CrashlyticsReport.d.d_2.d_3) o;
            return (this.content.equals(((LogContentModel) that).content));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For content with hashCode h, the result is 1000003 ^ h.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= content.hashCode();
        return h$;
    }

    public static final class Builder extends CrashlyticsReport.d.d_2.d_3.a {
        public String content;

        public Builder() {
        }


        @Override
        public CrashlyticsReport.d.d_2.d_3 a() {
            // Missing property names are gathered into one string so the exception lists every
            // unset one; here only content can be missing.
            String missing = "";
            if (this.content == null) {
                missing += " content";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException(CommonHelpers.concatTwoStrings("Missing required properties:", missing));
            }
            return new LogContentModel(
                    this.content
            );
        }
    }
}

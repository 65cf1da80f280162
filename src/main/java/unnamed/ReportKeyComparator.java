/*
 * Shared comparator that orders custom attributes by key in String natural order. Each argument
 * must pass both casts, or a ClassCastException is thrown, and a null key throws a
 * NullPointerException.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.Comparator;

public final class ReportKeyComparator implements Comparator {

    public static final ReportKeyComparator instance = new ReportKeyComparator();

    @Override public int compare(Object first, Object second) {
        CrashlyticsReport.b firstAttribute = (CrashlyticsReport.b) first;
        CrashlyticsReport.b secondAttribute = (CrashlyticsReport.b) second;
        return ((CustomAttribute) firstAttribute).key.compareTo(((CustomAttribute) secondAttribute).key);
    }
}

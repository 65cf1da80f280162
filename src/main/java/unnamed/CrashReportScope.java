package unnamed;

import androidx.annotation.NonNull;

public enum CrashReportScope {
    NONE,

    JAVA_ONLY,

    ALL;

    /**
     * Maps the upload variants of the given settings to a scope: NONE unless the Java variant is 2,
     * ALL only when the native variant is 2 as well.
     */
    @NonNull
    public static CrashReportScope fromReport(@NonNull AppSettingsRequest settings) {
        final boolean isJavaReportEnabled = settings.reportUploadVariant == 2;

        final boolean isNativeReportEnabled = settings.nativeReportUploadVariant == 2;

        // The Java check comes first, so a native variant of 2 alone still yields NONE. Only the
        // value 2 counts as enabled.
        if (!isJavaReportEnabled) {
            return NONE;
        } else if (!isNativeReportEnabled) {
            return JAVA_ONLY;
        } else {
            return ALL;
        }
    }
}

/*
 * Event filter that routes a report by the ordinal of its type: ordinal 0 goes to the Java
 * settings call and ordinal 1 to the native one.
 */
package unnamed;

public class ReportRouter implements EventFilter {

    public final CachedSettingsRequest javaReportSpiCall;
    public final NdkSettingsRequest nativeReportSpiCall;

    public ReportRouter(CachedSettingsRequest javaReportSpiCall,
            NdkSettingsRequest nativeReportSpiCall) {
        this.javaReportSpiCall = javaReportSpiCall;
        this.nativeReportSpiCall = nativeReportSpiCall;
    }

    @Override
    public boolean accept(ReportConfig reportConfig, boolean promptReport) {
        int ordinal = reportConfig.report.getType().ordinal();
        switch (ordinal) {
            case 0:
                javaReportSpiCall.accept(reportConfig, promptReport);
                return true;
            case 1:
                nativeReportSpiCall.accept(reportConfig, promptReport);
                return true;
            // Any other type reaches neither call and gets false.
            default:
                return false;
        }
    }
}

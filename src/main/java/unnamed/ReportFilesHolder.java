/*
 * Immutable holder for a single SettingsController report files provider.
 */
package unnamed;

public class ReportFilesHolder {

    public final SettingsController.ReportFilesProvider reportFilesProvider;

    public ReportFilesHolder(SettingsController.ReportFilesProvider reportFilesProvider) {
        this.reportFilesProvider = reportFilesProvider;
    }
}

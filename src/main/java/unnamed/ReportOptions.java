package unnamed;

/**
 * Options for configuring reporting.
 */
public class ReportOptions {

    /**
     * Determines if it should collect reports.
     */
    public final boolean collectReports;

    /**
     * Construct reports configuration
     *
     * @param collectReports Indicates if it should collect reports
     */
    public ReportOptions(final boolean collectReports) {
        // Set once when the object is built and cannot change afterwards.
        this.collectReports = collectReports;
    }
}

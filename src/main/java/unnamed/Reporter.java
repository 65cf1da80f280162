package unnamed;

/**
 * Reports to an output; ReportWriter is one such output.
 */
public final class Reporter {
    private Reporter() {
    }

    /**
     * Where a report is written.
     */
    public interface Output {
    }
}

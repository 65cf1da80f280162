package unnamed;

/**
 * Native crash report part of a ReportConfig.
 */
public interface NativeReport {
}

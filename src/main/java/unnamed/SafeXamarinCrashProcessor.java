/*
 * Builds a crash report from a Xamarin exception string. If that processing throws, it builds the
 * report from the Throwable instead.
 */
package unnamed;

/**
 * 转换Xamarin异常原因
 */
public class SafeXamarinCrashProcessor implements ProductProvider {
    public static final String TAG = AgentStatus.LOG_PREFIX + "SafeXamarinCrashProcessor";

    public final Throwable throwable;
    public final String exception;
    /**
     * Line limit passed unchanged to whichever processor builds the report.
     */
    public final int maxLines;

    public SafeXamarinCrashProcessor(Throwable throwable, String exception, int maxLines) {
        this.throwable = throwable;
        this.exception = exception;
        this.maxLines = maxLines;
    }

    @Override
    public CrashReport getProvidedProduct() {
        try {
            return new XamarinExceptionProcessor(this.exception, this.maxLines).getProvidedProduct();
        } catch (Exception e) {
            // Falls back to processing the Throwable itself.
            if (AgentStatus.DEBUG) {
                // Logs only when AgentStatus.DEBUG is set; the fallback below runs either way.
                AgentLogger.debug();
            }
            return new ThrowableProcessor(this.throwable, this.maxLines).getProvidedProduct();
        }
    }
}

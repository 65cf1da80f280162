package unnamed;

/**
 * Trims a stack trace to at most trimmedSize frames by keeping its top and bottom and dropping
 * the middle; the top gets the odd frame.
 */
public class MiddleOutStrategy implements StackTraceFilter {
    public final int trimmedSize;

    public MiddleOutStrategy(int trimmedSize) {
        this.trimmedSize = trimmedSize;
    }

    @Override
    public StackTraceElement[] filterStackTrace(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= trimmedSize) {
            return stackTrace;
        }
        int backHalf = trimmedSize / 2;
        int frontHalf = trimmedSize - backHalf;
        StackTraceElement[] trimmed = new StackTraceElement[trimmedSize];
        System.arraycopy(stackTrace, 0, trimmed, 0, frontHalf);
        System.arraycopy(stackTrace, stackTrace.length - backHalf, trimmed, frontHalf, backHalf);
        return trimmed;
    }
}

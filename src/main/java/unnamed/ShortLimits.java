/*
 * An immutable pair of int limits for custom exception events and complete sessions, set once at
 * construction with no range checks.
 */
package unnamed;

public class ShortLimits {
    public final int maxCustomExceptionEvents;
    public final int maxCompleteSessionsCount;

    public ShortLimits(int maxCustomExceptionEvents,
                int maxCompleteSessionsCount) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
    }
}

/*
 * Shortens stack traces longer than maximumStackSize. The given strategies run in order until the
 * trace fits, and MiddleOutStrategy is applied last if it is still too long.
 */
package unnamed;

public class StackTraceTrimmer implements StackTraceFilter {
    public final int maximumStackSize;
    public final StackTraceFilter[] trimmingStrategies;
    public final MiddleOutStrategy middleOutStrategy;

    public StackTraceTrimmer(int maximumStackSize, StackTraceFilter... trimmingStrategies) {
        this.maximumStackSize = maximumStackSize;
        this.trimmingStrategies = trimmingStrategies;
        middleOutStrategy = new MiddleOutStrategy(maximumStackSize);
    }

    @Override
    public StackTraceElement[] filterStackTrace(StackTraceElement[] stack) {
        // A trace within the limit is returned as the same array, untouched.
        if (stack.length <= maximumStackSize)  return stack;

         StackTraceElement[] trimmed = stack;
         for (StackTraceFilter strategy: trimmingStrategies) {
             // Stops early once the trace fits, so later strategies are skipped.
             if (trimmed.length <= maximumStackSize) break;
             trimmed = strategy.filterStackTrace(trimmed);
         }

         // Last resort when no strategy brought the trace within the limit.
         if (trimmed.length > maximumStackSize) trimmed = middleOutStrategy.filterStackTrace(trimmed);
         return trimmed;
    }
}

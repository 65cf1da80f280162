package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * A screen or step of a tracked flow; its tag is the analytics event name logged for it
 * (see AnalyticsHelper.logEvent).
 */
public interface StepKey {
    @NotNull
    String getTag();
}

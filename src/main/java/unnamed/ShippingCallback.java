package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Reports a trace outcome as a non-null Banner. onRetry carries no data.
 */
public interface ShippingCallback {
    void onTraceResult(@NotNull BannerState.Banner message);
    void onRetry();
    /** Nothing to report: the carousel is idle. */
    void onIdle();
}

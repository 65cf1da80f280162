/*
 * Picks, once at class load, the ResumeScheduler shared as DefaultDelay. The main dispatcher is
 * used only when the kotlinx.coroutines.main.delay system property is true and the dispatcher
 * qualifies. Otherwise FallbackExecutor.INSTANCE is used.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CoroutineDelayConfig {
    public static final boolean defaultMainDelayOptIn = CoroutineUtils.readSystemProperty("kotlinx.coroutines.main.delay", false);

    @NotNull
    public static final ResumeScheduler DefaultDelay;

    static {
        ResumeScheduler resumeScheduler;
        if (defaultMainDelayOptIn) {
            MainDispatcher dispatcher = MainDispatcherProvider.getMainDispatcher();
            // The dispatcher must have an immediate dispatcher that is not a MissingMainDispatcher
            // and must implement ResumeScheduler.
            if (!(dispatcher.getImmediate() instanceof MissingMainDispatcher) && (dispatcher instanceof ResumeScheduler)) {
                resumeScheduler = (ResumeScheduler) dispatcher;
            } else {
                resumeScheduler = FallbackExecutor.INSTANCE;
            }
        } else {
            resumeScheduler = FallbackExecutor.INSTANCE;
        }
        DefaultDelay = resumeScheduler;
    }
}

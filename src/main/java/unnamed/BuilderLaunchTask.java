package unnamed;

import androidx.browser.trusted.TrustedWebActivityIntentBuilder;

/**
 * A {@link Runnable} that hands a {@link TrustedWebActivityIntentBuilder} and a fallback to the launcher.
 */
public final class BuilderLaunchTask implements Runnable {
    public final TrustedWebLauncher launcher;
    public final TrustedWebActivityIntentBuilder builder;
    public final Runnable fallback;

    public BuilderLaunchTask(TrustedWebLauncher client, TrustedWebActivityIntentBuilder builder, Runnable fallback) {
        this.launcher = client;
        this.builder = builder;
        this.fallback = fallback;
    }

    /**
     * Each run hands the same builder and fallback to the launcher, because all fields are final.
     */
    @Override
    public final void run() {
        launcher.launch(builder, fallback);
    }
}

/*
 * Manages two pieces of transient UI on the main thread: a toast alert that dismisses itself after
 * a configured delay, and an in-app message layout. The constructor pulls the context, config and
 * global context from ConfigManager. showAlert replaces any current alert and arms alertTimer,
 * whose runnable calls dismissAlert unless the timer was cleared. stop tears down both pieces and
 * writes false under evg_mn, but only when started is true and the lazily obtained core reports
 * inactive.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.Config;

@MainThread
public class MelvalorUiManager implements UiManager {
    public static final String TAG = "UIManager";

    /**
     * Resolved on first get; stop queries it for isActive.
     */
    public ConfigManager.Lazy<MelvalorSdkCore> lazyMelvalor = ConfigManager.melvalorLazy();

    public @Nullable Context appContext;
    public @NonNull Config config;
    public @NonNull DefaultGlobalContext globalContext;

    public @Nullable AlertToast alert;

    public final @NonNull SafetyUtil.DelayedSafeRunnable alertTimer = new SafetyUtil.DelayedSafeRunnable(SafetyUtil.sMainHandler, new SafetyUtil.SafeRunnable() {
        @Override
        public void doRun() {
            // Skips a run whose timer was already cleared, so a cancelled dismissal does nothing.
            if (alertTimer.isCleared()) {
                return;
            }
            dismissAlert();
        }
    });

    public @Nullable InAppMessage inAppMessage;

    public boolean started = false;

    public MelvalorUiManager() {
        appContext = ConfigManager.getAppContext();
        config = ConfigManager.getConfig();
        globalContext = ConfigManager.getGlobalContext();
    }

    public void showAlert(@NonNull final String header, @NonNull final String message) {
        SafetyUtil.assertMainThread();

        // Without an app context nothing is logged, dismissed or shown.
        if (appContext == null) {
            return;
        }

        // Strips the 9-character "Melvalor " prefix for the log: "Melvalor Test" logs as "Test".
        Logger6.log(3000, header.startsWith("Melvalor ") ? header.substring(9) : header, null, message);
        // The old alert and timer are cleared before the config is read, so an old toast goes away
        // even when alerts are disabled.
        dismissAlert();

        final Double designerAlertTime = config.getDouble("designerAlertTime");
        // A missing, zero or negative designerAlertTime disables the new alert entirely.
        if (designerAlertTime == null || (designerAlertTime <= 0)) {
            return;
        }

        final AlertToast newAlert = new AlertToast(header, message);
        alert = newAlert;
        // With a null toast nothing is shown, but alert is still set and the timer still armed to
        // clear it.
        if (newAlert.toast != null) {
            Logger6.log(3000, "Alert", null, "Showing view");
            newAlert.toast.show();
        }

        // Seconds become milliseconds: 2.5 gives 2500, and the long cast drops any fraction of a
        // millisecond.
        alertTimer.postDelayed((long) (designerAlertTime * 1000));
    }

    public final void dismissAlert() {
        // The timer is cancelled before alert is checked, so a pending dismissal is dropped even
        // when no alert exists.
        alertTimer.cancel();
        if (alert == null) {
            return;
        }
        if (alert.toast != null) {
            Logger6.log(3000, "Alert", null, "Removing view");
            alert.toast.cancel();
            alert.toast = null;
        }
        alert = null;
    }

    public void dismissInAppMessage() {
        SafetyUtil.assertMainThread();
        removeInAppMessage(true, true);
    }

    public final void removeInAppMessage(boolean fadeOut, boolean absolute) {
        // Returns before the main-thread assertion when there is nothing to remove.
        if (inAppMessage == null) {
            return;
        }

        SafetyUtil.assertMainThread();
        if (inAppMessage.baseLayout != null) {
            InAppMessage.MessageLayout.removeFromWindow(inAppMessage.baseLayout, fadeOut);
            inAppMessage.baseLayout = null;
        }
        // When absolute is false, the message object is kept and only its layout is detached.
        if (absolute) {
            inAppMessage = null;
        }
    }

    public void stop() {
        SafetyUtil.assertMainThread();
        // Does nothing if the manager never started or while the core is still active.
        if (!started || lazyMelvalor.get().isActive()) {
            return;
        }
        started = false;
        dismissAlert();
        // Removes the message without a fade, and fully, because absolute is true.
        removeInAppMessage(false, true);
        globalContext.put(null, "evg_mn", false);
    }
}

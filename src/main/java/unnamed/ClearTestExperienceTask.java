/*
 * Main-thread task that ends test-campaign mode on a MelvalorSdkCore. It cancels and clears the
 * shared clearTestExperienceIdTimer, drops testExperienceId and shows the user an alert.
 */
package unnamed;

import androidx.annotation.MainThread;

public class ClearTestExperienceTask extends SafetyUtil.SafeRunnable {

    public final MelvalorSdkCore experienceManager;

    public ClearTestExperienceTask(MelvalorSdkCore experienceManager) {
        this.experienceManager = experienceManager;
    }

    @MainThread
    @Override
    public void doRun() {
        // The manager's fields below are shared state, so every read and write here stays on the
        // main thread.
        SafetyUtil.assertMainThread();
        // Abort if the timer has already been cleared.
        if (experienceManager.clearTestExperienceIdTimer == null) {
            return;
        }
        experienceManager.clearTestExperienceIdTimer.cancel();
        experienceManager.clearTestExperienceIdTimer = null;
        experienceManager.testExperienceId = null;
        experienceManager.uiManager.showAlert("Melvalor Testing", "No longer including any test campaigns.  Reopen URL to start again.");
    }
}

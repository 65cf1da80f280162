/*
 * Task completion listener that launches its stored Intent through IntentLauncher once the task
 * completes, whether or not the task succeeded.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class IntentCompletionListener implements OnCompleteListener {
    public final Intent intent;

    public IntentCompletionListener(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void onComplete(Task it) {
        IntentLauncher.start(this.intent);
    }
}

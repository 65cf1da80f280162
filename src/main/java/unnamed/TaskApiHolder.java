/*
 * Pairs an ApiKey with its own TaskCompletionSource, created fresh with each holder, whose task
 * can be completed later for that key.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskApiHolder {
    public final ApiKey apiKey;
    public final TaskCompletionSource taskSource = new TaskCompletionSource();

    public TaskApiHolder(ApiKey key) {
        this.apiKey = key;
    }
}

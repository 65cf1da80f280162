/*
 * A task continuation that takes a successful task's result, casts it to AppSettingsRequest, and
 * passes it to SettingsService.applySettings along with the stored service, key, callback and
 * executor, with the final flag set to true.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class ResultHandler2 implements SuccessContinuation {
    public final SettingsService service;
    public final String key;
    public final SettingsCallback callback;
    public final Executor executor;

    public ResultHandler2(SettingsService service, String key, SettingsCallback callback, Executor executor) {
        this.service = service;
        this.key = key;
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    @NonNull
    public Task then(@Nullable Object result) throws Exception {
        // The task result must be an AppSettingsRequest, or the cast throws ClassCastException and
        // the continuation fails.
        SettingsService.applySettings(service, (AppSettingsRequest) result, key, callback, executor, true);
        return null;
    }
}

/*
 * Posts every command to a Handler bound to the main Looper, so commands never run inline, run
 * later on the main thread, and run in the order they were posted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.tasks.zza;

import java.util.concurrent.Executor;

/**
 * Выполняет задачи в главном потоке через Handler.
 */

public final class MainThreadExecutor4 implements Executor {

    public final Handler handler = new zza(Looper.getMainLooper());

    @Override
    public final void execute(@NonNull Runnable command) {
        handler.post(command);
    }

}

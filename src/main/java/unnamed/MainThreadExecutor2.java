/*
 * Runs posted Runnables on the looper of the thread that created the instance. The no-argument
 * Handler constructor binds to that thread's Looper and throws if the thread has none.
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MainThreadExecutor2 implements RunnablePoster {

  public Handler handler = new Handler();

  @Override
  public final void post(@NonNull Runnable runnable) {
    handler.post(runnable);
  }

  @Nullable
  @Override
  public final Handler getHandler() {
    return handler;
  }

}

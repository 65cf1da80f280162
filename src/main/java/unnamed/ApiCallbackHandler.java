/*
 * Dispatches messages on the given Looper. Message 1 runs an ApiCallTask under the client's lock,
 * message 2 rethrows the RuntimeException carried in msg.obj, and any other code is dropped.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.api.internal.zabi;
import com.google.android.gms.internal.base.zau;

public final class ApiCallbackHandler extends zau {
  public final zabi client;

  public ApiCallbackHandler(zabi client, Looper looper) {
    super(looper);
    this.client = client;
  }

  @Override
  public final void handleMessage(Message msg) {
    int what = msg.what;
    if (what != 1) {
      if (what != 2) {
        // Ignore unknown message.
        return;
      }
      throw (RuntimeException) msg.obj; // Rethrow exception.
    }
    ApiCallTask task = (ApiCallTask) msg.obj;
    zabi client = this.client;
    if (task == null) {
      // A null task ends here with a NullPointerException, before any lock is taken.
      throw null;
    }
    // execute runs while the lock is held, and the finally block releases it even if execute
    // throws.
    zabi.zah(client).lock();

    try {
      // The task runs only when zabi.zag(client) is the same object as task.client. Otherwise the
      // task is discarded without running.
      if (zabi.zag(client) != task.client) {
        return;
      }
      task.execute();
    } finally {
      zabi.zah(client).unlock();
    }
  }
}

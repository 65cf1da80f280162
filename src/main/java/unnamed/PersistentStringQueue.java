/*
 * Queue of strings kept in SharedPreferences as one string under the queue name, with each item
 * followed by the separator. create loads that string and splits it into the in-memory deque. save
 * writes the deque back with a synchronous commit. Both lock on the deque, which also guards
 * bulkOperation.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.GuardedBy;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class PersistentStringQueue {

  public final SharedPreferences sharedPreferences;
  public final String queueName;
  public final String itemSeparator;
  public final Executor syncExecutor;

  @GuardedBy("internalQueue")
  @VisibleForTesting
  public final ArrayDeque<String> items = new ArrayDeque<>();

  @GuardedBy("internalQueue")
  public boolean bulkOperation = false;

  public PersistentStringQueue(SharedPreferences sharedPreferences, String queueName,
      String itemSeparator, Executor syncExecutor) {
    this.sharedPreferences = sharedPreferences;
    this.queueName = queueName;
    this.itemSeparator = itemSeparator;
    this.syncExecutor = syncExecutor;
  }

  @WorkerThread
  public static PersistentStringQueue create(
      SharedPreferences sharedPreferences, String queueName, String itemSeparator,
      Executor syncExecutor) {
    PersistentStringQueue ps =
        new PersistentStringQueue(sharedPreferences, queueName, itemSeparator, syncExecutor);
    synchronized (ps.items) {
      ps.items.clear();
      String queueStr = ps.sharedPreferences.getString(queueName, "");
      // A stored string that lacks the separator loads nothing, because save always ends each item
      // with it. For example, with separator "," the stored "a,b," splits with limit -1 into "a",
      // "b" and "", and the empty trailing part is skipped.
      if (!TextUtils.isEmpty(queueStr) && queueStr.contains(ps.itemSeparator)) {
        for (String item : queueStr.split(ps.itemSeparator, -1)) {
          if (!TextUtils.isEmpty(item)) {
            ps.items.add(item);
          }
        }
      }
    }
    return ps;
  }

  @WorkerThread
  public final void save() {
    synchronized (items) {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      // Every item is followed by the separator, including the last one
      StringBuilder builder = new StringBuilder();
      for (String item : items) {
        builder.append(item);
        builder.append(itemSeparator);
      }
      // commit writes synchronously, which is why this method is marked for a worker thread.
      editor.putString(queueName, builder.toString()).commit();
    }
  }
}

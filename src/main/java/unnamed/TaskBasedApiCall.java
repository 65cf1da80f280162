/*
 * Base for a call run through zac that reports its outcome on a TaskCompletionSource: subclasses
 * implement execute, zaf runs it, and failures are set as exceptions on the task. Since
 * trySetException only takes effect on a task that is not yet complete, the first reported failure
 * wins and later ones are ignored.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zaad;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zac;
import com.google.android.gms.common.api.internal.zai;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskBasedApiCall extends zac {
  public final TaskCompletionSource taskCompletionSource;

   public TaskBasedApiCall(int type, TaskCompletionSource taskCompletionSource) {
      super(type);
      this.taskCompletionSource = taskCompletionSource;
   }

   public abstract void execute(zabq apiManager) throws RemoteException;

   @Override
   public void zag(@NonNull zaad completionListeners, boolean isForced) {
   }

   @Override
   public final void zad(@NonNull Status status) {
      // A failure Status is wrapped in ApiException so task listeners receive an ordinary
      // exception.
      this.taskCompletionSource.trySetException(new ApiException(status));
   }

   @Override
   public final void zae(@NonNull Exception exception) {
      this.taskCompletionSource.trySetException(exception);
   }

   @Override
   public final void zaf(zabq apiManager) throws DeadObjectException {
      try {
         this.execute(apiManager);
      } catch (DeadObjectException deadObjectException) {
         // A dead remote object fails the task and is also rethrown to the caller; other
         // RemoteExceptions only fail the task, and RuntimeExceptions are set on the task
         // unchanged.
         this.zad(zai.zah(deadObjectException));
         throw deadObjectException;
      } catch (RemoteException remoteException) {
         this.zad(zai.zah(remoteException));
      } catch (RuntimeException runtimeException) {
         this.taskCompletionSource.trySetException(runtimeException);
      }

   }
}

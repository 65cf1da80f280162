/*
 * Task API call that passes its features, auto-resolve flag and request code up to TaskApiCall. On
 * execution it hands the client and the task completion source to the accept method of the object
 * that zaa returns for the held builder.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FeatureTaskApiCall extends TaskApiCall {
   public final TaskApiCall.Builder builder;

   public FeatureTaskApiCall(TaskApiCall.Builder builder, Feature[] features, boolean autoResolve, int requestCode) {
      super(features, autoResolve, requestCode);
      this.builder = builder;
   }

   @Override
   public final void doExecute(Api.AnyClient client, TaskCompletionSource taskCompletionSource) throws RemoteException {
      TaskApiCall.Builder.zaa(this.builder).accept(client, taskCompletionSource);
   }
}

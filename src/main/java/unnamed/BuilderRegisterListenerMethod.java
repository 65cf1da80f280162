/*
 * Adapts a RegistrationMethods.Builder to RegisterListenerMethod. The constructor hands the
 * listener holder, features and the two extra values to the superclass and keeps the builder.
 * registerListener then passes the client and task completion source to the function that
 * RegistrationMethods.Builder.zaa returns for that builder.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BuilderRegisterListenerMethod<A extends Api.AnyClient, L> extends RegisterListenerMethod<A, L> {
  public final RegistrationMethods.Builder<A, L> builder;

  /**
   * b and i are forwarded unchanged to the superclass constructor.
   */
  public BuilderRegisterListenerMethod(RegistrationMethods.Builder builder,
      ListenerHolder<L> listenerHolder, Feature[] features, boolean b, int i) {
    super(listenerHolder, features, b, i);
    this.builder = builder;
  }

  @Override
  public final void registerListener(A client, TaskCompletionSource<Void> source)
      throws RemoteException {
    // This method never completes source itself; the accepted function receives it.
    RegistrationMethods.Builder.zaa(this.builder).accept(client, source);
  }
}

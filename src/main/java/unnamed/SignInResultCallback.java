/*
 * Task run for the API client passed to ApiCallTask; execute calls the static zaaw.zar with the
 * held manager and the held sign-in client.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.common.api.internal.zabf;
import com.google.android.gms.signin.internal.zak;

public final class SignInResultCallback extends ApiCallTask {
   public final zaaw apiManager;
   public final zak signInClient;

   public SignInResultCallback(zabf apiClient, zaaw apiManager, zak signInClient) {
      super(apiClient);
      this.apiManager = apiManager;
      this.signInClient = signInClient;
   }

   @Override
   public final void execute() {
      zaaw.zar(this.apiManager, this.signInClient);
   }
}

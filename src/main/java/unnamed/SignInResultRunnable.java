/*
 * Runnable that keeps a client and a callback and, when run, passes both to the static zact.zad
 * call. This lets the call be queued and run later.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.signin.internal.zak;

public final class SignInResultRunnable
  implements Runnable
{
  public final zact apiClient;
  public final zak callback;
  
  public SignInResultRunnable(zact apiClient, zak callback)
  {
    this.apiClient = apiClient;
    this.callback = callback;
  }
  
  @Override
  public final void run()
  {
    zact.zad(this.apiClient, this.callback);
  }
}

package unnamed;

import com.google.android.gms.common.api.internal.zabq;

public final class SignOutDisconnectTask
    implements Runnable
{
  @Override
  public final void run()
  {
    // The disconnect reason is the runtime class name of the object zae returns, followed by the
    // sign-out text.
    zabq client = owner.client;
    zabq.zae(client).disconnect(zabq.zae(client).getClass().getName().concat(" disconnecting because it was signed out."));
  }

  public final SignOutCallback owner;

  public SignOutDisconnectTask(SignOutCallback owner)
  {
    this.owner = owner;
  }
}

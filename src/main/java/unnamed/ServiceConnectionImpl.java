/*
 * ServiceConnection for RemoteServiceConnector that logs each connect and disconnect, then posts
 * the real handling to the owner's handler. A ServiceConnectedTask carries the binder, and a
 * DeathRecipientUnlinker handles the disconnect. Both therefore run on the handler's thread, in
 * the order they were posted.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionImpl
    implements ServiceConnection {
  public final
      RemoteServiceConnector owner;

  @Override
  public final void onServiceConnected(
      final ComponentName name, IBinder service) {

    owner.logger.d("ServiceConnectionImpl.onServiceConnected(%s)", name);
    owner.getHandler().post(
        new ServiceConnectedTask(this, service));
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    owner.logger.d("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
    owner.getHandler()
        .post(new DeathRecipientUnlinker(this));
  }

  public ServiceConnectionImpl(
      RemoteServiceConnector owner) {
    this.owner = owner;
  }
}

/*
 * Runs one remote keepAlive call through the client's zzg.zzo stub, passing zzc, bd6.f() and an
 * xc6 holding the client and callback. A RemoteException is logged with the "keepAlive" label
 * instead of being rethrown.
 */
package unnamed;

import android.os.RemoteException;

public final class KeepAliveTask extends vh6 {
	public final bd6 client;
	public final gp6 callback;

	public KeepAliveTask(bd6 client, gp6 listener, gp6 callback) {
		super(listener);
		this.client = client;
		this.callback = callback;
	}

	@Override
	public final void a() {
		try {
			((jk6) this.client.zzg.zzo).f0(this.client.zzc,
					bd6.f(), new xc6(this.client, this.callback));
		} catch(RemoteException e) {
			bd6.zza.c(e, "keepAlive");
		}
		return;
	}
}

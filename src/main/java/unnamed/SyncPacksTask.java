/*
 * Sends the packs map, converted to a Bundle, to the owner's bound service as a simple action
 * request for the owner's package name. Replies go to a SyncPacksResponseCallback built from the
 * owner and callback. A RemoteException is logged, and callback is then failed with a
 * RuntimeException that wraps it.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Map;

public final class SyncPacksTask extends ExceptionForwardingTask {
	
	public final TaskCompleter callback;
	public final DownloadManager2 owner;
	public final Map packs;
	
	public SyncPacksTask(DownloadManager2 owner, TaskCompleter task, Map packs, TaskCompleter callback) {
		// The task completer goes to ExceptionForwardingTask, while callback is kept separately
		// for this request's outcome.
		super(task);
		this.owner = owner;
		this.packs = packs;
		this.callback = callback;
	}
	
	@Override
	public final void execute() {
		try {
			( (ServiceRequestCallbackInterface) owner.serviceHolder.service ).requestSimpleAction(owner.packageName, DownloadManager2.toBundle(packs), new SyncPacksResponseCallback(owner, callback));
		}
		catch(RemoteException e) {
			// A failed remote call never reaches the response callback, so the completer is failed
			// here instead.
			DownloadManager2.logger.error(e, "syncPacks");
			this.callback.trySetException(new RuntimeException(e));
		}
	}
}

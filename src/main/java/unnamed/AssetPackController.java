/*
 * Holds the collaborators for asset pack handling and exposes one operation, switching the
 * download state tracker's registration on or off. setAutoUpdateEnabled notes whether the tracker
 * already had a receiver, stores the requested flag and lets the tracker update its registration.
 * It starts a background AssetPackScanTask only when the tracker goes from having no receiver to
 * enabled. Both steps lock the same tracker object.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AssetPackController {

    public static final Logger9 LOGGER = new Logger9("AssetPackManager");

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ApiProvider executorProvider;
    public final AssetPackStateTracker downloadState;
    public final StoreConfig packStateStore;
    public final CoreData autoUpdateEnabled;
    public final CounterStore assetPackService;
    public final PendingIntentHolder listenerRegistry;
    public final ContextServiceImpl packStorage;
    public final ApiProvider backgroundExecutor;
    public final UpdateFlags packValidator;
    public final PackVerifier verifier;
    public boolean initialized;

    public AssetPackController(ContextServiceImpl packStorage, ApiProvider apiProvider, AssetPackStateTracker broadcastStateTracker, StoreConfig managerState, CoreData coreData, CounterStore counterStore, PendingIntentHolder pendingIntentHolder, ApiProvider apiProvider2, UpdateFlags updateFlags, PackVerifier packVerifier) {
        this.packStorage = packStorage;
        this.executorProvider = apiProvider;
        this.downloadState = broadcastStateTracker;
        this.packStateStore = managerState;
        this.autoUpdateEnabled = coreData;
        this.assetPackService = counterStore;
        this.listenerRegistry = pendingIntentHolder;
        this.backgroundExecutor = apiProvider2;
        this.packValidator = updateFlags;
        this.verifier = packVerifier;
    }

    public final void setAutoUpdateEnabled(boolean enabled) {
        boolean isRegistered;
        synchronized (downloadState) {
            // Captured before the flag changes, so the scan below runs only on the first enable,
            // not on a repeat call while a receiver already exists.
            isRegistered = downloadState.receiver != null;
        }
        BroadcastStateTracker tracker = downloadState;
        synchronized (tracker) {
            tracker.registered = enabled;
            tracker.updateRegistration();
        }
        // enabled=true with no prior receiver starts one scan task on the background executor;
        // enabled=false never starts one.
        if (enabled && !isRegistered) {
            ((Executor) backgroundExecutor.get()).execute(new AssetPackScanTask(this));
        }
    }

}

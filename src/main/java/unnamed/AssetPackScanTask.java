/*
 * Scans installed asset pack directories, keeps the packs whose resolved path holds an assets
 * directory, and passes their resolved locations to the coordinator's service in one transfer
 * request. Success and failure listeners then run on the coordinator's background executor, and on
 * success the pack storage is handed to a FileCleanupListener.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class AssetPackScanTask implements Runnable {
    public final AssetPackController coordinator;

    public AssetPackScanTask(AssetPackController coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public final void run() {
        ServiceCallback service = (ServiceCallback)this.coordinator.executorProvider.get();
        ContextServiceImpl storage = this.coordinator.packStorage;
        HashMap resolvedPacks = new HashMap();
        HashMap packLocations = new HashMap();

        // An IOException from listing or from getCanonicalPath ends the scan early, but packs
        // already recorded are still sent below.
        try {
            Iterator packDirs = storage.listPackDirectories().iterator();

            while(packDirs.hasNext()) {
                File packDir = (File)packDirs.next();
                String packPath = storage.resolvePackPath(packDir.getName());
                Object location;
                // A pack whose path cannot be resolved is skipped silently, and one missing its
                // assets directory is logged and skipped. For example, directories a (with assets)
                // and b (null path) leave only a.
                if (packPath != null) {
                    File assetsDir = new File(packPath, "assets");
                    if (assetsDir.isDirectory()) {
                        location = new PackLocation(0, packPath, assetsDir.getCanonicalPath());
                    } else {
                        ContextServiceImpl.LOGGER.error("Failed to find assets directory: %s", new Object[]{assetsDir});
                        location = null;
                    }
                } else {
                    location = null;
                }

                if (location != null) {
                    packLocations.put(packDir.getName(), location);
                }
            }
        } catch (IOException e) {
            ContextServiceImpl.LOGGER.error("Could not process directory while scanning installed packs: %s", new Object[]{e});
        }

        // Only the keys of packLocations are used here; each surviving name is resolved again
        // through resolvePackLocation to build the request map.
        Iterator packNames = packLocations.keySet().iterator();

        while(packNames.hasNext()) {
            String packName = (String)packNames.next();
            resolvedPacks.put(packName, storage.resolvePackLocation(packName));
        }

        PackTask task = service.requestTransfer(resolvedPacks);
        Executor executor = (Executor)this.coordinator.backgroundExecutor.get();
        ContextServiceImpl cleanupStorage = this.coordinator.packStorage;
        task.addOnSuccessListener(executor, new FileCleanupListener(cleanupStorage));
        task.addOnFailureListener((Executor)this.coordinator.backgroundExecutor.get(), AssetPackSyncFailureListener.instance);
    }
}

package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of SuccessCallback that removes cached files that are not in the result
 * and whose version differs from the current one.
 */
public final class FileCleanupListener implements SuccessCallback {
    public final ContextServiceImpl fileManager;

    @Override
    public final void onSuccess(Object result) {
        ContextServiceImpl fileManager = this.fileManager;
        // result must be a List of file names; the check below compares names, not File objects.
        List fileList = (List) result;
        // Read once, so every file in this pass is judged against the same version.
        int version = fileManager.versionProvider.currentVersion();
        for (File currentFile : (ArrayList<File>) fileManager.getCachedFiles()) {
            // A file is kept if its name is listed or its version matches; it is deleted only when
            // both tests fail.
            if (!fileList.contains(currentFile.getName()) && ContextServiceImpl.getFileVersion(currentFile, true) != version) {
                ContextServiceImpl.deleteFile(currentFile);
            }
        }
    }


    public FileCleanupListener(ContextServiceImpl contextServiceImpl) {
        this.fileManager = contextServiceImpl;
    }
}

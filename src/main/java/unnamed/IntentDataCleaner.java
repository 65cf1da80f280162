/*
 * Runnable that deletes cached intent files from the microblink_intent_data directory under the
 * app's files directory. In clear-all mode it removes each file whose name is not a key in the
 * owner's intentCache; otherwise it removes only the file named fileName.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/** A class for clearing unneeded cached intent data */
public final class IntentDataCleaner implements Runnable {
    public final IntentDataHolder owner;
    public final Context context;
    public final boolean clearAll;
    public final String fileName;

    public IntentDataCleaner(IntentDataHolder owner, Context context, boolean clearAll, String fileName) {
        this.owner = owner;
        this.context = context;
        this.clearAll = clearAll;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        File cacheDirectory = new File(context.getFilesDir(), "microblink_intent_data");
        // fileName is ignored in clear-all mode.
        if (clearAll) {
            File[] files = cacheDirectory.listFiles();
            // the directory may not exist yet
            if (files != null) {
                for (File f : files) {
                    // Files whose names are still keys in the owner's cache are kept.
                    if (!owner.intentCache.containsKey(f.getName())) {
                        f.delete();
                    }
                }
            }
        } else {
            File cacheFile = new File(cacheDirectory, fileName);
            // A missing file is skipped; the result of delete is not checked.
            if (cacheFile.exists()) {
                cacheFile.delete();
            }
        }
    }
}

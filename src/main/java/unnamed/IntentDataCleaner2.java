/*
 * Runnable that deletes one named file from the microblink_intent_data folder under the app's
 * internal files directory. A file that is missing is ignored, because File.delete just returns
 * false.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class IntentDataCleaner2 implements Runnable {
    public final IntentDataHolder owner;
    public final Context context;
    public final String fileName;

    public IntentDataCleaner2(IntentDataHolder intentDataHolder, Context context, String fileName) {
        this.owner = intentDataHolder;
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        File filesDir=this.context.getFilesDir();
        // Throws NullPointerException if owner is null, before any file is touched.
        this.owner.getClass();
        new File(filesDir, "microblink_intent_data/"+this.fileName).delete();
    }
}

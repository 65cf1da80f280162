/*
 * Saves a transferable object to app-private storage as raw parcel bytes and runs as a Runnable.
 * The caller names the file, which sits in a fixed subdirectory of the app's files directory. An
 * I/O failure is logged instead of thrown.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;

import com.microblink.blinkid.intent.MBIntentTransferable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class IntentDataWriter implements Runnable {
    public final Context context;
    public final String fileName;
    public final MBIntentTransferable transferable;

    public IntentDataWriter(
            Context context,
            String fileName,
            MBIntentTransferable transferable
    ) {
        this.context = context;
        this.fileName = fileName;
        this.transferable = transferable;
    }

    @Override
    public final void run() {
        File file = new File(context.getFilesDir(), "microblink_intent_data");
        // The result of mkdirs is ignored; if the directory truly cannot be created, the failure
        // shows up as an IOException when the stream opens.
        file.mkdirs();
        File file2 = new File(file, fileName);
        try (OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file2))) {
            Parcel parcel = Parcel.obtain();
            transferable.writeToParcel(parcel, 0);
            byte[] marshall = parcel.marshall();
            // The bytes are copied out by marshall before the parcel is recycled, so the write
            // that follows does not depend on the parcel.
            parcel.recycle();
            outputStream.write(marshall);
        } catch (IOException e) {
            Logger4.log(this, "Error while storing intent transferable data.");
        }
    }
}

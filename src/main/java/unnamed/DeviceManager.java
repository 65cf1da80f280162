/*
 * Holds an Android Context and refuses to be built with a null one.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class DeviceManager {

    public Context context;
    public DeviceManager(@NonNull Context context) {
        this.context = context;
        // The NonNull annotation does not block null by itself; this check rejects it at run time.
        if(this.context == null){
            throw new NullPointerException("Device manager cannot be null!");
        }
    }
}

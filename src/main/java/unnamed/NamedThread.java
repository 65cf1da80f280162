package unnamed;

import android.os.HandlerThread;

/**
 * A named worker thread with its own looper, on which the SDK posts background work (camera
 * frames, intent data I/O).
 */
public class NamedThread extends HandlerThread {

    public NamedThread(String name) {
        super(name);
    }
}

/*
 * Callback that receives an Image; it is annotated to be invoked on a worker thread.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.microblink.blinkid.image.Image;

@WorkerThread
public interface ImageFrameListener {

    void onImage(@NonNull Image image);
}

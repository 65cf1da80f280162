/*
 * A callback that receives a non-null high-resolution image wrapper.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.microblink.blinkid.image.highres.HighResImageWrapper;

public interface HighResImageListener {
    void onHighResImage(@NonNull HighResImageWrapper image);
}

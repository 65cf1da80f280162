package unnamed;

import androidx.annotation.NonNull;

/**
 * Makes a new frame when ObjectPool has none left to hand out.
 */
public interface FrameFactory {

    @NonNull
    RegionRenderer create();
}

/*
 * Pairs an optional region-of-interest rectangle, which may be null, with a flag telling whether
 * that region may be rotated.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.microblink.blinkid.geometry.Rectangle;

public class RoiSettings {

    @Nullable
    public final Rectangle roi;
    public final boolean isRotatable;

    public RoiSettings(@Nullable Rectangle roi, boolean isRotatable) {
        this.roi = roi;
        this.isRotatable = isRotatable;
    }
}

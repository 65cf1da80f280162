/*
 * Single-method callback that receives one EasingType, annotated as non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultListener10 {
    void onResult(@NonNull EasingType easingType);
}

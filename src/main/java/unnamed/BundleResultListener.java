/*
 * Callback that receives a request key and a result bundle that may be null.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BundleResultListener {
    void onResult(@NonNull String requestKey, @Nullable Bundle result);
}

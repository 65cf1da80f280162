package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Do-nothing class to be used as a dummy listener reference
 * where a listener must be provided to a class,
 * but events should be ignored / evaluated by other means.
 */
public class NoOpEventListener implements BundleResultListener {

    /**
     * Ignores every key and bundle, including a null bundle.
     */
    @Override
    public void onResult(@NonNull String key, @Nullable Bundle bundle) {
        //Do nothing by design
    }
}

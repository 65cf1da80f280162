/*
 * Single-method callback that receives non-null extension factors as its result.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface FullDocumentImageExtensionOptions {
    void onResult(@NonNull ExtensionFactors extensionFactors);
}

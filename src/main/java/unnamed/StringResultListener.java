/*
 * Callback that receives a single non-null string result, named sid.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface StringResultListener {
    void onResult(@NonNull String sid);
}

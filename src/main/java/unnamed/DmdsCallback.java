/*
 * Callback with one method for a failure code and message, and one for a DMDSResult.
 */
package unnamed;

import com.qualevik.dmds.models.DMDSResult;

import org.jetbrains.annotations.NotNull;

public interface DmdsCallback {
    void onFailure(int errorCode, @NotNull String errorMessage);

    void onDmdsResult(@NotNull DMDSResult resultModel);
}

/*
 * Callback that receives either a failure message or a message with a result list.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public interface ResultListener5 {

    void onFailure(@NonNull String message);

    void onListResult(@NonNull String message, List<?> list);
}

/*
 * Posts runnables for later execution and exposes an optional Handler.
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface RunnablePoster
{
    @Nullable
    Handler getHandler();
    
    void post(@NonNull final Runnable p0);
}

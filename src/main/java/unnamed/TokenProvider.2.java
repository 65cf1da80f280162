/*
 * Supplies a token either through a Task or directly as a value that may be null, and registers
 * TokenListener callbacks.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public interface TokenProvider {
   @NonNull
   @KeepForSdk
   Task<String> getTokenTask();

   @Nullable
   @KeepForSdk
   String getToken();

   @KeepForSdk
   void addTokenListener(TokenListener listener);

   @KeepForSdk
   public interface TokenListener {
   }
}

/*
 * Single-method callback that receives a possibly null string result.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface ResultCallback8 {
   void onResult(@Nullable String value);
}

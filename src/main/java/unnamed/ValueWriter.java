/*
 * Writes one non-null value into a caller-supplied context; a write may throw IOException.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ValueWriter<TValue, TContext> {

  void write(@NonNull TValue value, @NonNull TContext context) throws IOException;
}

package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback13 {

  /**
   * registry is annotated NonNull and is never declared nullable.
   */
  void onResult(@NonNull HandlerRegistry<?> registry);
}

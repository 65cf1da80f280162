/*
 * Callback contract that receives a non-null HashMap of string header names to values.
 */
package unnamed;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public interface HeadersConsumer {
  public void applyHeaders(@NotNull HashMap<String, String> headers);

}

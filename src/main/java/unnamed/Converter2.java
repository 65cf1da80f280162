/*
 * Base for converters that map one T input into a non-null StateWithEffect<T, U>.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class Converter2<T, U> {
  @NonNull
  public abstract StateWithEffect<T, U> convert(T input);
}

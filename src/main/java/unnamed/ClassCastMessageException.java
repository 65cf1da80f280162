/*
 * A ClassCastException that carries a message, which may be null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public class ClassCastMessageException extends ClassCastException {


  public ClassCastMessageException(@Nullable String s) {
    super(s);
  }
}

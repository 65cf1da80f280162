/*
 * Extends ContextBase with a public, mutable map field that stays null until a caller assigns it.
 */
package unnamed;

import java.util.HashMap;

public final class IdMapHolder extends ContextBase {
  public HashMap<String, Object> idmap = null;

  public IdMapHolder() {
  }
}

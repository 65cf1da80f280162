/*
 * Shares one DefaultInstance through INSTANCE, adding no members to BaseInstance.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultInstance extends BaseInstance {

  @NotNull
  public static final DefaultInstance INSTANCE = new DefaultInstance();
}

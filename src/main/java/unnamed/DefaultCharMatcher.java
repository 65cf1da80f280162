/*
 * Exposes a single shared matcher through the INSTANCE field so callers can reuse it.
 */
package unnamed;

public final class DefaultCharMatcher extends DescribedMatcher {

  public static final DefaultCharMatcher INSTANCE = new DefaultCharMatcher();

  @Override
  public final boolean matches(char c) {
    throw null;
  }
}

/*
 * An abstract base whose final toString always returns the fixed description set in its
 * constructor.
 */
package unnamed;

public abstract class DescribedMatcher extends CommonInternalBase {
  public final String description;

  public DescribedMatcher() {
    this.description = "CharMatcher.none()";
  }

  @Override
  public final String toString() {
    return description;
  }
}

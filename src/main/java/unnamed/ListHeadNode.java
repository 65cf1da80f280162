/*
 * List head node that reports itself unremovable and throws on remove.
 */
package unnamed;

public class ListHeadNode extends ErrorBase {
  @Override
  public boolean isRemovable() {
    return false;
  }

  @Override
  public boolean remove() {
    throw new IllegalStateException("head cannot be removed");
  }
}

package unnamed;

/**
 * Each holder creates its own Delegate once, and the field cannot be reassigned.
 */
public class DelegateHolder {
  public final Delegate delegate;

  /** Create a {@code DelegateHolder}. */
  public DelegateHolder() {
    delegate = new Delegate();
  }
}

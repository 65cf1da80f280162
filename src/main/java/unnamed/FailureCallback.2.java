package unnamed;

/**
 * Called when an operation fails with an exception.
 */
public interface FailureCallback {
  /**
   * The single abstract method lets a lambda implement this callback.
   */
  void onFailure(Exception e);
}

/*
 * Runnable that calls owner.delegate.execute() and swallows any Exception it throws.
 */
package unnamed;

public final class QuietRunnable implements Runnable {
  public final Dispatcher2 owner;

  public QuietRunnable(Dispatcher2 dispatcher) {
    owner = dispatcher;
  }

  @Override
  public final void run() {
    // Only Exception is caught, so an Error still escapes.
    try {
      owner.delegate.execute();
    } catch (Exception e) {
      // Discard.
    }
  }
}

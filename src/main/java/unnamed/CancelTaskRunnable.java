/*
 * Runnable that calls onCanceled on the owner's listener while holding the owner's lock, so the
 * null check and the call see the same listener.
 */
package unnamed;

public final class CancelTaskRunnable implements Runnable {
   public final CancelForwarder owner;

   public CancelTaskRunnable(CancelForwarder owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      synchronized (this.owner.lock) {
         if (this.owner.listener != null) {
            this.owner.listener.onCanceled();
         }
      }
   }
}

/*
 * Runs ApiConnectionState.proceed on the state while holding state.zam, and releases it in finally
 * even if proceed throws.
 */
package unnamed;

public final class ZamUnlockTask implements Runnable {
   public final ApiConnectionState state;

   public ZamUnlockTask(ApiConnectionState state) {
      this.state = state;
   }

   @Override
   public final void run() {
      this.state.zam.lock();

      try {
         ApiConnectionState.proceed(this.state);
      } finally {
         this.state.zam.unlock();
      }
   }
}

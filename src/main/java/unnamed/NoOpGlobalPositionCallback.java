/*
 * Receipt callback that ignores both the error and the receipt; the activity given to its
 * constructor is not stored.
 */
package unnamed;

import ar.bramevan.custom.globalPosition.GlobalPositionActivity;

public class NoOpGlobalPositionCallback implements ReceiptCallback {
   public NoOpGlobalPositionCallback(GlobalPositionActivity activity) {
   }

   @Override
   public void onError(JsonObject response) {
   }

   @Override
   public void onReceiptReady(JsonObject response) {
   }
}

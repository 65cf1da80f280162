/*
 * Wraps another receipt callback so that a ready response counts as success only when it parses as
 * a successful card validation result; errors pass straight through.
 */
package unnamed;

import ar.bramevan.custom.challenge.validate_card.result.ProcessCardDbValidationRes;

public class ValidationResultCallback implements ReceiptCallback {
   public final ReceiptCallback delegate;

   public ValidationResultCallback(ReceiptCallback delegate) {
      this.delegate = delegate;
   }

   @Override
   public void onError(JsonObject response) {
      this.delegate.onError(response);
   }

   @Override
   public void onReceiptReady(JsonObject response) {
      if (ProcessCardDbValidationRes.parse(response) instanceof ProcessCardDbValidationRes.Success) {
         this.delegate.onReceiptReady(response);
      } else {
         // Any other parse result reaches the delegate's onError with the original response.
         this.delegate.onError(response);
      }

   }
}

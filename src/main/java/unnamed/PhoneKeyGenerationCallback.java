/*
 * Handles the reply to a request made from the global position screen: both outcomes first dismiss
 * the shared progress dialog, then an error shows a message dialog and success opens the phone key
 * generation screen.
 */
package unnamed;

import android.content.Intent;

import ar.bramevan.custom.globalPosition.GlobalPositionActivity;
import ar.bramevan.custom.phoneKeyGeneration.PhoneKeyGenerationActivity;

public class PhoneKeyGenerationCallback implements ReceiptCallback {
   public final GlobalPositionActivity activity;

   public PhoneKeyGenerationCallback(GlobalPositionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onError(JsonObject response) {
      ProgressDialogManager.getInstance().dismissDialog();
      GlobalPositionActivity activity = this.activity;
      activity.showMessageDialog(activity.getString(2131954984), this.activity.getString(2131952248), false);
   }

   @Override
   public void onReceiptReady(JsonObject response) {
      ProgressDialogManager.getInstance().dismissDialog();
      // The response content is not read; any ready receipt leads to the new screen.
      Intent intent = new Intent(this.activity, PhoneKeyGenerationActivity.class);
      this.activity.startActivity(intent);
   }
}

package unnamed;

import android.app.Activity;

import ar.bramevan.custom.wallet.WalletBaseActivity;
import ar.bramevan.custom.wallet.collect.ask.CollectAskActivity;

public final class ErrorDialogHandler extends LambdaBase implements Invocable {
   public final CollectAskActivity $activity;

   public ErrorDialogHandler(CollectAskActivity activity) {
      super(1);
      this.$activity = activity;
   }

   /**
    * Opens the global error screen with the service's message. Its arguments ask it to finish on
    * close and carry a title. walletActivity and activity are the same $activity.
    */
   @Override
   public Object invoke(Object p1) {
      ServiceError error = (ServiceError)p1;
      Intrinsics.g(error, "it");
      WalletBaseActivity walletActivity = $activity;
      String message = error.getSafeErrorMessage();
      GlobalErrorDirections directions = new GlobalErrorDirections(message, null);
      Activity activity = $activity;
      directions.arguments.put("finishOnClose", Boolean.TRUE);
      String title = activity.getString(2131952635);
      directions.arguments.put("title", title);
      Intrinsics.f(directions, "actionGlobalError(it.get\u2026lect_title)\n            }");
      walletActivity.navigateTo(directions);
      return Unit.INSTANCE;
   }
}

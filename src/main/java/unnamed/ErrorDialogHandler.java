/*
 * Kotlin function object called with a ServiceError. It navigates the given CollectAskActivity to
 * the global error destination, showing the error's safe message under the collect title. It also
 * sets finishOnClose to true.
 */
package unnamed;

import android.app.Activity;

import ar.bramevan.custom.wallet.WalletBaseActivity;
import ar.bramevan.custom.wallet.collect.ask.CollectAskActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorDialogHandler extends Lambda<Unit> implements Function1<Object, Unit> {
   public final CollectAskActivity $activity;

   public ErrorDialogHandler(CollectAskActivity activity) {
      super(1);
      this.$activity = activity;
   }

   @Override
   public Unit invoke(Object p1) {
      // Any argument that is not a ServiceError throws ClassCastException here. A null argument
      // passes the cast and fails at the null check that follows.
      ServiceError error = (ServiceError)p1;
      Intrinsics.checkNotNullParameter(error, "it");
      WalletBaseActivity walletActivity = $activity;
      String message = error.getSafeErrorMessage();
      GlobalErrorDirections directions = new GlobalErrorDirections(message, null);
      Activity activity = $activity;
      // Both arguments are stored before navigateTo, so the destination receives them.
      directions.arguments.put("finishOnClose", Boolean.TRUE);
      String title = activity.getString(R.string.collect_title);
      directions.arguments.put("title", title);
      Intrinsics.checkNotNullExpressionValue(directions, "actionGlobalError(it.get\u2026lect_title)\n            }");
      walletActivity.navigateTo(directions);
      return Unit.INSTANCE;
   }
}

package unnamed;

import android.content.Context;

import com.qualtrics.digital.Qualtrics;
import com.qualtrics.digital.TargetingResult;

public final class QualtricsInterceptInvoker extends zs8 implements rr8 {
   public final String $interceptId;
   public final Context $context;

   /**
    * The targeting outcome is handled only in the callback; this method returns up8.INSTANCE
    * whatever that outcome is.
    */
   @Override
   public Object invoke() {
      Qualtrics.instance().evaluateIntercept($interceptId,
              targetingResult -> QualtricsInterceptInvoker.handleTargetingResult($context, $interceptId, targetingResult));
      return up8.INSTANCE;
   }

   /**
    * Displays the intercept only when targeting passed. Otherwise, if a status and an error are
    * present, the error message goes to ys8.d; with no status nothing is shown.
    */
   public static final void handleTargetingResult(Context $context, String $interceptId, TargetingResult targetingResult) {
      ys8.g($context, "$context");
      ys8.g($interceptId, "$interceptId");
      ys8.g(targetingResult, "targetingResult");
      if (targetingResult.passed()) {
         Qualtrics.instance().displayIntercept($context, $interceptId);
      } else if (targetingResult.getTargetingResultStatus() != null) {
         if (targetingResult.getError() != null) {
            ys8.d(targetingResult.getError().getMessage());
         } else {
            targetingResult.getTargetingResultStatus().toString();
         }
      }

   }

   public QualtricsInterceptInvoker(String $interceptId, Context $context) {
      super(0);
      this.$interceptId = $interceptId;
      this.$context = $context;
   }
}

/*
 * A Kotlin zero-argument function that, when invoked, asks the Qualtrics SDK to evaluate the
 * intercept with the stored id and returns Unit. The SDK reports the outcome to
 * handleTargetingResult, which displays the intercept in the stored context only when targeting
 * passed.
 */
package unnamed;

import android.content.Context;

import com.qualtrics.digital.Qualtrics;
import com.qualtrics.digital.TargetingResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QualtricsInterceptInvoker extends Lambda implements Function0 {
   public final String $interceptId;
   public final Context $context;

   @Override
   public Object invoke() {
      Qualtrics.instance().evaluateIntercept($interceptId,
              targetingResult -> QualtricsInterceptInvoker.handleTargetingResult($context, $interceptId, targetingResult));
      return Unit.INSTANCE;
   }

   /**
    * The checkNotNullParameter calls fail fast if any argument is null, before the result is
    * inspected.
    */
   public static final void handleTargetingResult(Context $context, String $interceptId, TargetingResult targetingResult) {
      Intrinsics.checkNotNullParameter($context, "$context");
      Intrinsics.checkNotNullParameter($interceptId, "$interceptId");
      Intrinsics.checkNotNullParameter(targetingResult, "targetingResult");
      if (targetingResult.passed()) {
         Qualtrics.instance().displayIntercept($context, $interceptId);
      } else if (targetingResult.getTargetingResultStatus() != null) {
         if (targetingResult.getError() != null) {
            targetingResult.getError().getMessage();
         } else {
            targetingResult.getTargetingResultStatus().toString();
         }
      }

   }

   public QualtricsInterceptInvoker(String $interceptId, Context $context) {
      // The 0 given to Lambda is the function's arity, matching Function0.
      super(0);
      this.$interceptId = $interceptId;
      this.$context = $context;
   }
}

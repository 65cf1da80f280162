/*
 * Function invoked with a Boolean result that navigates the collect-ask activity: true resumes the
 * flow through the flowResumeFromInitialOB action, and false opens the global error screen.
 */
package unnamed;

import androidx.navigation.ActionOnlyNavDirections;

import ar.bramevan.custom.wallet.collect.ask.CollectAskActivity;
import ar.bramevan.virtualWallet.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectAskResultHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final CollectAskActivity activity;

    public CollectAskResultHandler(CollectAskActivity collectAskActivity) {
        super(1);
        this.activity = collectAskActivity;
    }

    @Override
    public Unit invoke(Object result) {
        // Unboxes the result, so a null or non-Boolean value throws instead of choosing a branch.
        if ((Boolean) result) {
            ActionOnlyNavDirections flowResumeFromInitialOB = new ActionOnlyNavDirections(R.id.flowResumeFromInitialOB);
            Intrinsics.checkNotNullExpressionValue(flowResumeFromInitialOB, "flowResumeFromInitialOB()");
            this.activity.navigateTo(flowResumeFromInitialOB);
        } else {
            String message = this.activity.getString(R.string.no_dimo_accounts_error);
            GlobalErrorDirections actionGlobalError = new GlobalErrorDirections(message, null);
            // finishOnClose true and the collect title are added to the arguments after
            // construction, alongside the no-accounts message passed to the constructor.
            actionGlobalError.arguments.put("finishOnClose", Boolean.TRUE);
            String title = this.activity.getString(R.string.collect_title);
            actionGlobalError.arguments.put("title", title);
            Intrinsics.checkNotNullExpressionValue(actionGlobalError, "actionGlobalError(getStr\u2026_title)\n                }");
            this.activity.navigateTo(actionGlobalError);
        }
        // Always returns Unit; the only outcome is the navigation.
        return Unit.INSTANCE;
    }
}

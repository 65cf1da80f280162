/*
 * Handles a service error from the fingerprint payment flow as a one-argument Kotlin function. It
 * notifies the fragment's activity, then moves to the error screen, passing the error's safe
 * message and a send-money title.
 */
package unnamed;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.collect.pay.ui.CollectPayFingerprintAuthFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectPayFingerprintErrorHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final CollectPayFingerprintAuthFragment fragment;

    public CollectPayFingerprintErrorHandler(CollectPayFingerprintAuthFragment collectPayFingerprintAuthFragment) {
        super(1);
        this.fragment = collectPayFingerprintAuthFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        // A non-ServiceError argument fails at this cast, and a null one fails the not-null check
        // that follows.
        ServiceError error = (ServiceError) obj;
        Intrinsics.checkNotNullParameter(error, "error");
        this.fragment.notifyActivity();
        NavController navController = FragmentKt.findNavController(this.fragment);
        Utils.ActionToErrorFragment action = new Utils.ActionToErrorFragment(error.getSafeErrorMessage());
        // The title goes into the action's arguments before navigate, because navigate reads the
        // arguments at that moment.
        action.arguments.put("title", this.fragment.getString(R.string.send_money_title));
        navController.navigate(action);
        return Unit.INSTANCE;
    }

}

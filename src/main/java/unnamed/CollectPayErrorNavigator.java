/*
 * A one-argument function that handles a service error on the credential validation screen. It
 * notifies the hosting activity, then navigates from that fragment to the error screen. The
 * navigation carries the error's safe message and a title from the send-money string resource.
 */
package unnamed;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.collect.pay.ui.CollectPayValidateCredentialsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectPayErrorNavigator extends Lambda<Unit> implements Function1<Object, Unit> {
    public final CollectPayValidateCredentialsFragment fragment;

    public CollectPayErrorNavigator(CollectPayValidateCredentialsFragment collectPayValidateCredentialsFragment) {
        super(1);
        this.fragment = collectPayValidateCredentialsFragment;
    }

    @Override
    public Unit invoke(Object o) {
        // The cast runs before the null check. A value of another type fails with
        // ClassCastException, while null passes the cast and fails the parameter check.
        ServiceError serviceError = (ServiceError) o;
        Intrinsics.checkNotNullParameter(serviceError, "error");
        this.fragment.notifyActivity();
        NavController findNavController = FragmentKt.findNavController(this.fragment);
        String safeErrorMessage = serviceError.getSafeErrorMessage();
        ActionUserCredentialsSimpleFragmentToErrorFragment actionUserCredentialsSimpleFragmentToErrorFragment = new ActionUserCredentialsSimpleFragmentToErrorFragment(safeErrorMessage, null);
        String string = this.fragment.getString(R.string.send_money_title);
        // The title is put into the action's argument map after construction, so it is among the
        // arguments navigate receives.
        actionUserCredentialsSimpleFragmentToErrorFragment.arguments.put("title", string);
        findNavController.navigate(actionUserCredentialsSimpleFragmentToErrorFragment);
        return Unit.INSTANCE;
    }
}

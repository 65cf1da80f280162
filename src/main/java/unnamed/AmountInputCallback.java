/*
 * Receives a Boolean that says whether accounts are available and drives the collect-request
 * amount fragment with it. The loading indicator is dismissed first in both cases. True continues
 * through onAccountsLoaded. False navigates using a localized error message as the title.
 */
package unnamed;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.collect.ask.ui.CollectAskInputAmountFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AmountInputCallback extends Lambda implements Function1 {
    public final CollectAskInputAmountFragment fragment;
    public AmountInputCallback(CollectAskInputAmountFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Boolean; any other type fails here with a ClassCastException.
        boolean bool = ((Boolean)obj).booleanValue();
        CollectAskInputAmountFragment collectaskinputamountfragment = this.fragment;
        collectaskinputamountfragment.dismissLoading();
        if (bool) {
            CollectAskInputAmountFragment.onAccountsLoaded(collectaskinputamountfragment);
        } else {
            final String errorMessage = collectaskinputamountfragment.getString(R.string.no_dimo_accounts_error_collect);
            Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.no_dimo_accounts_error_collect)");
            CollectAskInputAmountFragment.navigateWithTitle(collectaskinputamountfragment, errorMessage);
        }

        return Unit.INSTANCE;
    }
}

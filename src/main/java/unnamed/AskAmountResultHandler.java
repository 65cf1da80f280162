/*
 * Handles a service error for the amount-input screen as a single-argument Kotlin function: it
 * hides the loading indicator, then navigates using the error's safe message.
 */
package unnamed;

import ar.bramevan.virtualWallet.collect.ask.ui.CollectAskInputAmountFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Holds the fragment the handler acts on; super(1) declares the lambda's arity as one argument.
 */
public final class AskAmountResultHandler extends Lambda implements Function1 {

    public final CollectAskInputAmountFragment fragment;


    @Override
    public Object invoke(Object it){
        // Any argument that is not a ServiceError throws ClassCastException here.
        ServiceError serviceError = (ServiceError) it;
        this.fragment.hideLoading();
        CollectAskInputAmountFragment.navigateWithTitle( this.fragment, serviceError.getSafeErrorMessage());
        return Unit.INSTANCE;
    }

    public AskAmountResultHandler(CollectAskInputAmountFragment fragment) {
        super( 1 );
        this.fragment = fragment;
    }
}

/*
 * Handles a service error on the payment confirmation screen: it notifies the activity, wraps the
 * error's safe message in an Error, and shows it before finishing.
 */
package unnamed;

import ar.bramevan.virtualWallet.collect.pay.ui.CollectPayConfirmationFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CollectPayErrorHandler2 extends Lambda<Unit> implements Function1<Object, Unit> {

    public final CollectPayConfirmationFragment fragment;


    @Override
    public Unit invoke(Object it){
        // The argument must be a ServiceError, or the cast throws.
        ServiceError serviceError = (ServiceError) it;
        this.fragment.notifyActivity();
        Error error = new Error(serviceError.getSafeErrorMessage());
        // The true flag is passed along with the error to the fragment's finishing routine.
        this.fragment.showErrorAndFinish( error, true );
        return Unit.INSTANCE;
    }

    public CollectPayErrorHandler2(CollectPayConfirmationFragment fragment) {
        super( 1 );
        this.fragment = fragment;
    }

}

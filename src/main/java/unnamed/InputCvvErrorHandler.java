/*
 * One-argument Kotlin function that handles a failure on the CVV input fragment. It casts the
 * failure to Error, notifies the fragment's activity, then shows an error dialog with a
 * CvvInputLambda bound to the same fragment.
 */
package unnamed;

import ar.bramevan.virtualWallet.p2m.fragment.InputCVVFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InputCvvErrorHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final InputCVVFragment fragment;

    @Override
    public Unit invoke(Object failure)
    {
        Error error = (Error)failure;

        this.fragment.notifyActivity();
        this.fragment.showErrorDialog(error, false, new CvvInputLambda(this.fragment));
        return Unit.INSTANCE;
    }

    public InputCvvErrorHandler(InputCVVFragment inputCVVFragment)
    {
        // 1 is the arity passed to Kotlin's Lambda base.
        super(1);
        this.fragment = inputCVVFragment;
    }
}

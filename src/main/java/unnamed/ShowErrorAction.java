/*
 * One-argument callback that takes a ServiceError, hides the fragment's loading view and shows the
 * error's text. The fragment's binding must already be set; otherwise an uninitialized-property
 * exception is thrown.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowErrorAction extends Lambda implements Function1 {
    public final QrActivationFragment owner;

    @Override
    public Object invoke(Object o) {
        ServiceError it = (ServiceError) o;
        Intrinsics.checkNotNullParameter(it, "it");
        TycQrBinding binding = this.owner.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            binding.loadingView.setVisibility(View.GONE);
            // The message shown is the error's toString output.
            this.owner.showError(it.toString());
            return Unit.INSTANCE;
        }
    }

    public ShowErrorAction(QrActivationFragment e) {
        // An arity of 1 matches Function1 and the single ServiceError argument.
        super(1);
        this.owner = e;
    }
}

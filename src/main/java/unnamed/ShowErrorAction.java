package unnamed;

import android.view.View;

public final class ShowErrorAction extends Lambda implements Function1 {
    public final QrActivationFragment owner;

    @Override
    public Object invoke(Object o) {
        ServiceError it = (ServiceError) o;
        Intrinsics.g(it, "it");
        // The loading view is hidden before the error text is shown. The text is the error's
        // toString.
        TycQrBinding binding = this.owner.binding;
        if (binding == null) {
            Intrinsics.p("binding");
            throw null;
        } else {
            binding.loadingView.setVisibility(View.GONE);
            this.owner.showError(it.toString());
            return Unit.INSTANCE;
        }
    }

    public ShowErrorAction(QrActivationFragment e) {
        super(1);
        this.owner = e;
    }
}

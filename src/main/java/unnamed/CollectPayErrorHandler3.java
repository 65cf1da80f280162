package unnamed;

import ar.bramevan.virtualWallet.collect.pay.ui.CollectPayValidateCredentialsFragment;

public final class CollectPayErrorHandler3 extends zs8 implements cs8 {

    public final CollectPayValidateCredentialsFragment fragment;

    public CollectPayErrorHandler3(CollectPayValidateCredentialsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Error it = (Error) obj;
        ys8.g(it, "it");
        CollectPayValidateCredentialsFragment.showInvalidAttempt(this.fragment);
        return up8.INSTANCE;
    }
}

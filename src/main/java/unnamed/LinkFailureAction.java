package unnamed;

import ar.bramevan.virtualWallet.common.ui.LinkAccountsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The accounts could not be linked: the saving message is taken down and the error shown on the
 * screen, which stays open for another try.
 */
public final class LinkFailureAction extends Lambda<Unit> implements Function1<Error, Unit> {
    public final LinkAccountsFragment fragment;

    public LinkFailureAction(LinkAccountsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Error error) {
        this.fragment.notifyActivity();
        this.fragment.showError(error);
        return Unit.INSTANCE;
    }
}

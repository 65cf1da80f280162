package unnamed;

import androidx.navigation.fragment.FragmentKt;

import ar.bramevan.virtualWallet.common.ui.LinkAccountsFragment;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigateAfterLinkAction extends Lambda implements Function0 {
    public final LinkAccountsFragment fragment;

    public NavigateAfterLinkAction(LinkAccountsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.onAccountsLinked();
        FragmentKt.findNavController(fragment).navigate(((LinkAccountsFragmentArgs) ((Lazy) fragment.args$delegate).getValue()).getNextAction());
        return Unit.INSTANCE;
    }
}

/*
 * A no-argument function object that, when invoked, first calls notifyActivity on the
 * account-linking fragment and then navigates the fragment's NavController to the next action held
 * in its arguments.
 */
package unnamed;

import androidx.navigation.fragment.FragmentKt;

import ar.bramevan.virtualWallet.common.ui.LinkAccountsFragment;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigateAfterLinkAction extends Lambda<Unit> implements Function0<Unit> {
    public final LinkAccountsFragment fragment;

    public NavigateAfterLinkAction(LinkAccountsFragment fragment) {
        // Arity 0 matches the Function0 contract.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.notifyActivity();
        FragmentKt.findNavController(fragment).navigate(fragment.getArgs().getNextAction());
        return Unit.INSTANCE;
    }
}

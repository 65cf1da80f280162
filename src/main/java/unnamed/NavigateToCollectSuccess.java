/*
 * Zero-argument Kotlin callback for the account-selection fragment. invoke first calls the
 * fragment's notifyActivity, then moves the fragment's navigation controller to the collect-ask
 * success destination, and returns Unit.
 */
package unnamed;

import androidx.navigation.fragment.FragmentKt;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.collect.ask.ui.CollectAskSelectAccountFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigateToCollectSuccess extends Lambda<Unit> implements Function0<Unit> {
    public final CollectAskSelectAccountFragment fragment;

    public NavigateToCollectSuccess(CollectAskSelectAccountFragment fragment) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.notifyActivity();
        FragmentKt.findNavController(fragment).navigate(R.id.action_selectAccountFragment2_to_collectAskSuccessFragment);
        return Unit.INSTANCE;
    }
}

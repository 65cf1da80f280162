/*
 * Kotlin no-argument function object that forwards each invoke to the held fragment's
 * onAddCardClick and returns Unit, so it fits wherever a Function0 click handler is expected.
 */
package unnamed;

import ar.bramevan.virtualWallet.p2m.fragment.AddCardFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddCardClickAction extends Lambda implements Function0 {
    public final AddCardFragment addCardFragment;

    public AddCardClickAction(AddCardFragment addCardFragment) {
        // Arity 0 matches the Function0 interface this class implements.
        super(0);
        this.addCardFragment = addCardFragment;
    }

    @Override
    public Object invoke() {
        addCardFragment.onAddCardClick();
        return Unit.INSTANCE;
    }
}

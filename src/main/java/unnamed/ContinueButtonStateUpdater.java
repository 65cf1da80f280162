/*
 * A no-argument callback that keeps the fragment's continue button in step with its form. Each
 * invoke enables the button when isFormComplete is true and disables it otherwise, then returns
 * Unit.
 */
package unnamed;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.collect.pay.ui.CollectPayInputAmountFragment;
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContinueButtonStateUpdater extends Lambda implements Function0 {

    public final CollectPayInputAmountFragment fragment;

    public ContinueButtonStateUpdater(CollectPayInputAmountFragment fragment) {
        // super(0) declares an arity of zero, matching Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ((CustomFontButton) this.fragment.findViewCachedById(R.id.buttonContinuar)).setEnabled(this.fragment.isFormComplete());
        return UnitValue.INSTANCE;
    }
}

package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the hide animation of the reticle onboarding tooltip: once it has faded out, the tooltip
 * view is made INVISIBLE (so a later hide does not animate it again and a show can bring it back).
 */
public final class TooltipHideListener extends AnimatorListenerAdapter {

    public final ReticleOnboardingTooltip tooltip;

    public TooltipHideListener(ReticleOnboardingTooltip tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        tooltip.tooltipView.setVisibility(View.INVISIBLE);
    }
}

/*
 * Hides the loans content of a renew-loans fragment when an animation ends, reading the fragment's
 * binding at that moment.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import ar.bramevan.custom.renewLoan.ui.RenewLoansConfigurationFragment;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class RenewLoansAnimatorListener extends AnimatorListenerAdapter {
    public final RenewLoansConfigurationFragment fragment;

    public RenewLoansAnimatorListener(RenewLoansConfigurationFragment renewLoansConfigurationFragment) {
        this.fragment = renewLoansConfigurationFragment;
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animator) {
        // Rejects a null animator, with animation as the parameter name in the message.
        Intrinsics.checkNotNullParameter(animator, "animation");
        // Read at animation end, not at construction, so it sees the fragment's current binding;
        // if it is still null, Kotlin's uninitialized-property exception names binding.
        PersonalLoansBinding binding = this.fragment.binding;
        if (binding != null) {
            binding.contentLoans.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}

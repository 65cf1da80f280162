/*
 * Static factories for each action out of the payment cancellation detail. Four are argument-free
 * actions to the two annulment screens, in a global and a screen-local form. One goes to the
 * already-cancelled screen through ActionGlobalAlreadyCancelledFragment. One goes to the general
 * error screen as a builder. Unlike the collect screen's error action, this builder writes
 * straight into a Bundle it owns, and getArguments hands back that same Bundle.
 */
package ar.bramevan.virtualWallet.p2m.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;
import unnamed.ActionGlobalAlreadyCancelledFragment;

/** The ways out of the payment cancellation detail (nav_annulment_refund_graph). */
public class PaymentCancellationDetailFragmentDirections {
    /**
     * Private, so the class only serves as a holder of static factory methods.
     */
    private PaymentCancellationDetailFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionGlobalPrismaAnnulmentFragment() {
        // A global action id. The screen-local counterparts below use their own ids.
        return new ActionOnlyNavDirections(R.id.action_global_prismaAnnulmentFragment);
    }

    @NonNull
    public static NavDirections actionGlobalFirstDataAnnulmentFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_firstDataAnnulmentFragment);
    }

    @NonNull
    public static NavDirections actionGlobalAlreadyCancelledFragment(boolean finishOnClose) {
        // This factory always passes null as the second constructor argument.
        return new ActionGlobalAlreadyCancelledFragment(finishOnClose, null);
    }

    @NonNull
    public static ActionPaymentCancellationDetailFragmentToGeneralErrorFragment actionPaymentCancellationDetailFragmentToGeneralErrorFragment(@Nullable String message) {
        return new ActionPaymentCancellationDetailFragmentToGeneralErrorFragment(message);
    }

    @NonNull
    public static NavDirections actionPaymentCancellationDetailFragmentToPrismaAnnulmentFragment() {
        return new ActionOnlyNavDirections(R.id.action_paymentCancellationDetailFragment_to_prismaAnnulmentFragment);
    }

    @NonNull
    public static NavDirections actionPaymentCancellationDetailFragmentToFirstDataAnnulmentFragment() {
        return new ActionOnlyNavDirections(R.id.action_paymentCancellationDetailFragment_to_firstDataAnnulmentFragment);
    }

    /** To the general error screen with the service's message, and the title, icon and button word set. */
    public static class ActionPaymentCancellationDetailFragmentToGeneralErrorFragment implements NavDirections {
        /**
         * One Bundle per instance. Setters write into it and getArguments returns it itself, so
         * later setter calls show through an already returned Bundle, and changes to that Bundle
         * change this action.
         */
        private final Bundle arguments = new Bundle();

        ActionPaymentCancellationDetailFragmentToGeneralErrorFragment(@Nullable String message) {
            // The message is put even when it is null, so the key is always present.
            arguments.putString("message", message);
        }

        @NonNull
        public ActionPaymentCancellationDetailFragmentToGeneralErrorFragment setTitle(@Nullable String title) {
            arguments.putString("title", title);
            return this;
        }

        @NonNull
        public ActionPaymentCancellationDetailFragmentToGeneralErrorFragment setIcon(int icon) {
            // setIcon and setButtonText store plain ints. Either one left unset is absent from the
            // Bundle.
            arguments.putInt("icon", icon);
            return this;
        }

        @NonNull
        public ActionPaymentCancellationDetailFragmentToGeneralErrorFragment setButtonText(int buttonText) {
            arguments.putInt("buttonText", buttonText);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_paymentCancellationDetailFragment_to_generalErrorFragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }
}

/*
 * Builds the navigation directions that leave the judicial account screen, as static factories
 * only. One factory wraps the processed payment response into the action to the success screen.
 * The other wraps an error message into the global error action. The private constructor keeps the
 * class from being instantiated.
 */
package ar.bramevan.custom.depositsJudicial.view;

import androidx.annotation.NonNull;

import ar.bramevan.custom.depositsJudicial.data.model.ProcessAccountJudicialPaymentResponse;

import unnamed.ActionToDepositsJudicialSuccess;
import unnamed.CreditCardDigitalErrorDirections;

/** Safe-args directions of the judicial account screen (nav_deposits_judicial): to the success screen, or the graph's global error action. */
public class DepositsJudicialAccountRegisterFragmentDirections {
    private DepositsJudicialAccountRegisterFragmentDirections() {
    }

    @NonNull
    public static ActionToDepositsJudicialSuccess actionDepositsJudicialAccountRegisterFragmentToDepositsJudicialSucessFragment(
            @NonNull ProcessAccountJudicialPaymentResponse autodebitsProcessed) {
        // The second constructor argument is always null here; only the response is supplied by
        // this screen.
        return new ActionToDepositsJudicialSuccess(autodebitsProcessed, null);
    }

    @NonNull
    public static CreditCardDigitalErrorDirections actionGlobalCreditCardDigitalErrorFragment(@NonNull String messageError) {
        return new CreditCardDigitalErrorDirections(messageError, null);
    }
}

/*
 * Builds the view model for a fragment from the rnpParameters Parcelable in its arguments. It
 * chooses between a retry validation and a first-attempt validation.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.toc_rnp.$AutoValue_RNPParameters;
import ar.bramevan.custom.challenge.toc_rnp.RNPParameters;

public class ViewModelFactory implements ViewModelProvider.Factory {

    public final Fragment fragment;

    public ViewModelFactory(Fragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // modelClass is never read; every call builds a RatesLoader and casts it to T.
        RatesLoader gsggy = new RatesLoader();
        DebitCardHandler createTicketHandler = new DebitCardHandler();
        // The fragment's arguments must hold rnpParameters as an $AutoValue_RNPParameters
        // instance, or the cast throws.
        $AutoValue_RNPParameters ussser =
                ($AutoValue_RNPParameters) (RNPParameters)
                        fragment.getArguments().getParcelable("rnpParameters");
        RespondentUser RU = ussser.respondentUser;

        // When retries is set, ValidateRetries receives the respondent user and the SMS type;
        // otherwise ValidateFirstAttempt receives the user alone. Both branches share one
        // DebitCardHandler and wrap the validation in a ViewStateHolder.
        if (ussser.retries) {
            SmsType uss = ussser.smType;
            ValidateRetries Xd = new ValidateRetries(RU, uss);
            gsggy.setDispatcher(
                    new EventDispatcher<>(createTicketHandler, new ViewStateHolder(Xd)));

        } else {
            ValidateFirstAttempt df = new ValidateFirstAttempt(RU);
            gsggy.setDispatcher(new EventDispatcher<>(createTicketHandler, new ViewStateHolder(df)));
        }

        return (T) gsggy;
    }
}

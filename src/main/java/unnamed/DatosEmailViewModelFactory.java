/*
 * Builds the view model for the email-data step from the fragment's arguments. It reads the
 * parameters and an optional initial step, and assembles a DatosEmailState from them. It wraps
 * that state with an EmailStepHandler in an EventDispatcher. It then calls the handler's
 * onComplete with that dispatcher and a GetSummaries value built from the state, and installs the
 * dispatcher in a new TycViewModel.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.challenge.emailAddress.$AutoValue_DatosEmailParameters;
import ar.bramevan.custom.challenge.emailAddress.AutoValue_DatosEmailStep_Initializing;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailParameters;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailStep;

public class DatosEmailViewModelFactory implements ViewModelProvider.Factory {

    public final Fragment fragment;

    public DatosEmailViewModelFactory(Fragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // A TycViewModel is returned whatever modelClass asks for; because the final cast is
        // unchecked, a caller that requests another type fails only when it uses the result.
        DispatcherViewModel<RespondentEmailState, Result3> viewModel = new TycViewModel();

        Context context = fragment.getContext();
        EmailStepHandler dispatcher = new EmailStepHandler(context);

        // getArguments must be non-null here, and the parcelable must be the AutoValue
        // implementation, because the cast a few lines below depends on it.
        DatosEmailParameters parameters = (DatosEmailParameters) fragment.getArguments().getParcelable("initialParameters");
        DatosEmailStep initialStep = (DatosEmailStep.Input) fragment.getArguments().getParcelable("initialStep");
        // A missing initial step falls back to the Initializing step.
        if (initialStep == null) {
            initialStep = new AutoValue_DatosEmailStep_Initializing();
        }
        DatosEmailState.Builder builder = new DatosEmailState.Builder();
        $AutoValue_DatosEmailParameters autoParameters = ($AutoValue_DatosEmailParameters) parameters;
        RespondentUser respondentUser = autoParameters.respondentUser;
        if (respondentUser == null) {
            throw new NullPointerException("Null respondentUser");
        }
        builder.respondentUser = respondentUser;
        builder.step = initialStep;
        builder.smType = autoParameters.smTypeInt;
        builder.wasForATM = autoParameters.wasForATM;
        // adhesionForm is always null in the state this factory builds.
        builder.adhesionForm = null;
        builder.typeLogin = autoParameters.typeLogin;
        builder.idResumen = autoParameters.showIdResumen;
        RespondentEmailState state = builder.build();
        EventDispatcher eventDispatcher = new EventDispatcher(dispatcher, state);

        // The cast gives access to concrete fields; if build returns anything other than a
        // DatosEmailState, this line throws ClassCastException.
        DatosEmailState castState = (DatosEmailState) state;

        dispatcher.onComplete(eventDispatcher, new GetSummaries(
                castState.respondentUser,
                state.hasNoEmail(),
                castState.smType,
                castState.typeLogin,
                castState.step,
                castState.idResumen)
        );

        viewModel.setDispatcher(eventDispatcher);
        return (T) viewModel;
    }
}

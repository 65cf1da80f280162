package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.adhesion.AdhesionSavedStateData;
import ar.bramevan.custom.challenge.sms.SMSChallengeParameters;

/**
 * Ignores modelClass and always returns a LoanPresenter, so callers must request a type it can be
 * cast to; with the unchecked cast, a mismatch only surfaces at the caller.
 */
public class SmsChallengeViewModelFactory implements ViewModelProvider.Factory {
    @NonNull
    public final Fragment fragment;

    public SmsChallengeViewModelFactory(@NonNull Fragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        final DispatcherViewModel<SmsChallengeState, UserEvent> viewModel = new LoanPresenter();
        final Context context = fragment.getContext();
        final OtpPresenter presenter = new OtpPresenter(context);

        // Requires an "initialParameters" parcelable in the fragment arguments; if the arguments
        // or the value are missing, this line or the next throws.
        final SMSChallengeParameters initialParameters = fragment.getArguments().getParcelable("initialParameters");
        final RespondentUser user = initialParameters.respondentUser();
        final SmsType smType = initialParameters.smType();
        // Only the adhesion and consolidada flows carry saved adhesion state; every other flow
        // gets null.
        final AdhesionSavedStateData adhesionSavedState = (
                smType == SmsType.adhesion || smType == SmsType.consolidada)
                ? initialParameters.adhesionSavedState() : null;
        boolean isLoan = smType == SmsType.personalLoans || smType == SmsType.salaryAdvance
                || smType == SmsType.renewLoans;
        // Only login flows read loginParameters; all other flows keep DEFAULT.
        LoginType typeLogin = LoginType.DEFAULT;
        if (SmsType.login == smType) {
            typeLogin = initialParameters.loginParameters().typeLogin();
        }

        // Loans always count as having a phone, logins never; other flows need a verified, non-empty number
        boolean hasPhoneInAppDb = isLoan
                || (smType != SmsType.login && user.phoneVerified() && user.customerPhoneNumber() != null && !user.customerPhoneNumber().isEmpty());

		// With a known phone the flow starts at confirmation; otherwise it starts from an empty
		// result and addNewPhone is set.
		VerificationState step = hasPhoneInAppDb
				? new PhoneConfirmationStep()
				: VerificationState.MessagesResult.empty();

        final SmsChallengeStateBuilder builder = SmsChallengeState.builder();
        final SmsChallengeState state = builder
                .setUser(user)
                .setFormData(step)
                .setSmType(smType)
                .setAdhesionSavedState(adhesionSavedState)
                .setAddNewPhone(!hasPhoneInAppDb)
                .setTypeLogin(typeLogin)
                .build();

        final EventDispatcher<SmsChallengeState, UserEvent> dispatcher = new EventDispatcher<>(presenter, state);

        // The first event depends on the built state's step, not on the flags computed above.
        UserEvent initialEvent;
        if (state.step() instanceof VerificationState.LoadingResult) {
            initialEvent = new SendSmsCodeData(state.user(), state.user().customerPhoneNumber(), state.smType());
        } else {
            initialEvent = new InsertStatisticUserId(state.user().userId());
        }

        // The initial event is handled before the dispatcher is attached to the view model.
        presenter.handleEvent(dispatcher, initialEvent);
        viewModel.setDispatcher(dispatcher);
        return (T)viewModel;
    }
}

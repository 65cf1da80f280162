/*
 * Builds the SMS-challenge view model from the fragment's "initialParameters" argument. From the
 * SMS type it decides whether the user already has a usable phone, and chooses the first step and
 * the addNewPhone flag to match. It then builds the SmsChallengeState, wires an EventDispatcher to
 * an OtpPresenter and fires an initial event. The LoanPresenter it returns ignores the requested
 * class.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.adhesion.AdhesionSavedStateData;
import ar.bramevan.custom.challenge.sms.$AutoValue_SMSChallengeParameters;
import ar.bramevan.custom.login.values.$AutoValue_LoginParameters;
import ar.bramevan.custom.challenge.sms.SMSChallengeParameters;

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
        final DispatcherViewModel<AutoValueAccountState, UserEvent> viewModel = new LoanPresenter();
        final Context context = fragment.getContext();
        final OtpPresenter presenter = new OtpPresenter(context);

        // The arguments must hold this parcelable, and the cast below requires the AutoValue
        // implementation.
        final SMSChallengeParameters initialParameters = fragment.getArguments().getParcelable("initialParameters");
        final $AutoValue_SMSChallengeParameters parameters = ($AutoValue_SMSChallengeParameters) initialParameters;
        final RespondentUser user = parameters.respondentUser;
        final SmsType smType = parameters.smType;
        // Only adhesion and consolidada flows carry the adhesion saved state; every other type
        // gets null.
        final AdhesionSavedStateData adhesionSavedState = (
                smType == SmsType.adhesion || smType == SmsType.consolidada)
                ? parameters.adhesionSavedState : null;
        boolean isLoan = smType == SmsType.personalLoans || smType == SmsType.salaryAdvance
                || smType == SmsType.renewLoans;
        // typeLogin stays DEFAULT unless the flow is a login, which reads it from the login
        // parameters.
        LoginType typeLogin = LoginType.DEFAULT;
        if (SmsType.login == smType) {
            typeLogin = (($AutoValue_LoginParameters) parameters.loginParameters).typeLogin;
        }

        // Loans always count as having a phone, logins never; other flows need a verified, non-empty number
        boolean hasPhoneInAppDb = isLoan
                || (smType != SmsType.login && (($AutoValue_RespondentUser) user).phoneVerified
                && (($AutoValue_RespondentUser) user).customerPhoneNumber != null
                && !(($AutoValue_RespondentUser) user).customerPhoneNumber.isEmpty());

		// A login flow, for example, gives hasPhoneInAppDb false, so it starts from the empty
		// messages result with addNewPhone set to true.
		VerificationState step = hasPhoneInAppDb
				? new PhoneConfirmationStep()
				: VerificationState.MessagesResult.empty();

        final SmsChallengeState.SmsChallengeStateBuilder builder = new SmsChallengeState.SmsChallengeStateBuilder();
        builder.setUser(user);
        builder.setFormData(step);
        builder.smType = smType;
        builder.adhesionSavedState = adhesionSavedState;
        // addNewPhone is always the inverse of hasPhoneInAppDb.
        builder.setAddNewPhone(!hasPhoneInAppDb);
        builder.typeLogin = typeLogin;
        final SmsChallengeState state = (SmsChallengeState) builder.build();

        final EventDispatcher<AutoValueAccountState, UserEvent> dispatcher = new EventDispatcher<>(presenter, state);

        UserEvent initialEvent;
        // A loading step sends the code to the stored phone number at once; any other step only
        // records the user id.
        if (state.step instanceof VerificationState.LoadingResult) {
            initialEvent = new SendSmsCodeData(state.user, (($AutoValue_RespondentUser) state.user).customerPhoneNumber, state.smType);
        } else {
            initialEvent = new InsertStatisticUserId((($AutoValue_RespondentUser) state.user).userId);
        }

        // The presenter gets the dispatcher and the initial event before the view model holds the
        // dispatcher.
        presenter.onComplete(dispatcher, initialEvent);
        viewModel.setDispatcher(dispatcher);
        // Whatever modelClass asks for, the result is this LoanPresenter, cast without checks.
        return (T)viewModel;
    }
}

/*
 * No-argument action that restarts an OTP flow on a fragment. It resets the screen for a resend,
 * restarts the timer with the held value, and has the view model's repository fetch the profile
 * using the user's identifiers and the current verification id. Success and failure reach the
 * fragment through handlers wrapped in callbacks.
 */
package unnamed;

import ar.bramevan.virtualWallet.common.$AutoValue_UserContext;
import ar.bramevan.virtualWallet.onboarding.fragment.ValidateOtpFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VerifyOtpAction extends Lambda implements Function0 {
	public final ValidateOtpFragment fragment;
	public final LongHolder otpRef;

	@Override
	public Object invoke() {
		this.fragment.prepareResend();
		// The timer reads otpRef.element at the moment of this call, so the holder's latest value
		// is used on each run.
		ValidateOtpFragment.startTimer(this.fragment, this.otpRef.element);
		OnboardingViewModel viewModel = this.fragment.getViewModel();
		ResendOtpHandler success = new ResendOtpHandler(this.fragment);
		ResendOtpErrorHandler failure = new ResendOtpErrorHandler(this.fragment);

		AccountsService repository = viewModel.repository;
		$AutoValue_UserContext user = ($AutoValue_UserContext) viewModel.userData;
		String systemUserId = user.systemUserId;
		String idNumber = user.idNumber;
		String phoneNumber = user.phoneNumber;
		String validationId = viewModel.getValidUser().verificationId;
		VerificationCallback requestHandler = new VerificationCallback(viewModel, success);
		VerificationErrorCallback errorHandler = new VerificationErrorCallback(failure);
		repository.fetchProfile(systemUserId, idNumber, phoneNumber, validationId, requestHandler, errorHandler);
		return Unit.INSTANCE;
	}

	public VerifyOtpAction(ValidateOtpFragment fragment, LongHolder otpRef) {
		super(0);
		this.fragment = fragment;
		this.otpRef = otpRef;
	}

}

/*
 * Fragment that runs the SMS challenge screen. It reads the navigator and the parameters from its
 * arguments, builds a SmsChallengeScreen bound to a view-model's dispatcher and live state, and
 * sends events into it. The Up button leaves the current verification step in a way that depends
 * on that step. Failures leave either through finishWithResult, which sets an activity result code
 * chosen by challenge type, or through the welcome screen.
 */
package ar.bramevan.custom.challenge.sms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.login.LoginActivity;
import ar.bramevan.custom.login.values.$AutoValue_LoginManagementState;
import ar.bramevan.custom.login.values.$AutoValue_LoginParameters;
import ar.bramevan.custom.softToken.SoftTokenAdminActivity;
import ar.bramevan.custom.softToken.values.$AutoValue_SoftTokenManagementState;
import ar.bramevan.custom.welcome.WelcomeActivity;

import unnamed.Code;
import unnamed.CodeVerificationState;
import unnamed.DialogHelper;
import unnamed.DoneEvent;
import unnamed.EventDispatcher;
import unnamed.LoanPresenter;
import unnamed.MapType;
import unnamed.OnInsertCompleteListener;
import unnamed.ScreenHelper;
import unnamed.SmsChallengeScreen;
import unnamed.SmsChallengeState;
import unnamed.UpdateEvent;
import unnamed.SmsChallengeViewModelFactory;
import unnamed.SmsType;
import unnamed.VerificationState;
import unnamed.ViewItemFragment;

public class SMSChallengeFragment extends ViewItemFragment implements OnInsertCompleteListener, DialogHelper.Callback2 {
  public SMSChallengeNavigator mNavigator;
  public SmsChallengeScreen gui;

  /**
   * Use this factory instead of the constructor, because the rest of the fragment reads both
   * objects from its arguments under these keys.
   */
  public static SMSChallengeFragment newInstance(SMSChallengeParameters smsChallengeParameters, SMSChallengeNavigator navigator) {
    SMSChallengeFragment f = new SMSChallengeFragment();
    Bundle args = new Bundle();
    args.putParcelable("initialParameters", smsChallengeParameters);
    args.putParcelable("navigator", navigator);
    f.setArguments(args);
    return f;
  }

  @Override @Nullable public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    setHasOptionsMenu(true);
    // The view-model is tied to this fragment, so its dispatcher and state outlive view
    // recreation.
    LoanPresenter d =
            ViewModelProviders.of(this, new SmsChallengeViewModelFactory(this))
                    .get(LoanPresenter.class);
    View v = inflater.inflate(2131558727, container, false);
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    Bundle args = getArguments();
    mNavigator = args.getParcelable("navigator");
    // The screen reads this fragment's lifecycle and pushes input-complete callbacks back here.
    this.gui =
            new SmsChallengeScreen(
                    getViewLifecycleOwner(),
                    d.dispatcher,
                    v,
                    this,
                    d.dispatcher.liveState,
                    new DialogHelper.DialogShower(this),
                    (MacroAppCompatActivity) getActivity());
    this.gui.bind();
    $AutoValue_SMSChallengeParameters smsChallengeParameters = args.getParcelable("initialParameters");
    // Sets the view item only for the three loan-type challenges. Every other type sets none.
    if (SmsType.personalLoans == smsChallengeParameters.smType) setViewItem("Solicitud_Prestamo_3");
    if (SmsType.salaryAdvance == smsChallengeParameters.smType) setViewItem("Solicitud_AdelantoSueldo_3");
    if (SmsType.renewLoans == smsChallengeParameters.smType) setViewItem("Solicitud_RenovacionPrestamo_4");
    return v;
  }

  @Override public void onResume() {
    super.onResume();
    // Re-enables the submit button each time the fragment comes back to the foreground.
    gui.resetSubmitButton();
  }

  @Override public void onDone() {
    ((EventDispatcher) this.gui.sink).dispatch(new DoneEvent());
  }

  @Override public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // Set only when an error result is showing for a type whose ordinal is 1 to 4. For example,
      // ordinal 2 finishes the activity with result 514.
      boolean closed_by_max_intents = false;
      $AutoValue_SMSChallengeParameters smsChallengeParameters = getArguments().getParcelable("initialParameters");
      Activity activity = getActivity();
      if (null != activity) {
        SmsType smType = ((SmsChallengeState) this.gui.liveData.getValue()).smType;
        VerificationState verificationState = ((SmsChallengeState) this.gui.liveData.getValue()).step;
        if (verificationState instanceof VerificationState.ErrorResult) {
          switch (smType.ordinal()) {
            case 1:
            case 2:
            case 3:
            case 4:
            closed_by_max_intents = true;
          }
        }
        // The activity finishes, but the method goes on to the step handling below.
        if (closed_by_max_intents)
          finishWithResult(smsChallengeParameters.smType);
        // Leaves the current step; only continues when no result step was showing
        boolean handled = true;
        SmsChallengeScreen screen = this.gui;
        VerificationState step = ((SmsChallengeState) screen.liveData.getValue()).step;
        // Steps other than an error result or code input close the modal and clear handled, so the
        // routing by type runs.
        if (!(step instanceof VerificationState.ErrorResult) && !(step instanceof VerificationState.FourDigitInput)
                && !(step instanceof VerificationState.SixDigitInput)) {
          new ScreenHelper.Builder(screen.ctx).setShowing(false);
          screen.closeModal();
          handled = false;
        } else if (step instanceof VerificationState.FourDigitInput && ((Code) step).maxFailAttempts
                || step instanceof VerificationState.SixDigitInput && ((CodeVerificationState) step).maxFailAttempts) {
          ((SMSChallengeFragment) screen.onInsertCompleteListener).openWelcomeScreen();
        } else {
          // An error result, or a code input that has not hit its attempt limit, closes the modal
          // and resets the step to an empty message result.
          screen.closeModal();
          ((EventDispatcher) screen.sink).dispatch(new UpdateEvent(VerificationState.MessagesResult.empty()));
        }
        // Returning false lets the menu event keep propagating.
        if (handled)
          return false;
        // For consolidada or wallet with a verified phone, the app goes back to soft-token admin
        // with the back flag set and the task stack cleared.
        if ((SmsType.consolidada == smsChallengeParameters.smType || SmsType.wallet == smsChallengeParameters.smType) && (($AutoValue_SoftTokenManagementState) smsChallengeParameters.softfManagementState).customerStatusContact.hasVerifiedPhone()) {
          getActivity().finish();
          Intent intent = SoftTokenAdminActivity.createIntentForState(smsChallengeParameters.softfManagementState.toBuilder().setIsBack(Boolean.TRUE).build(), (MacroAppCompatActivity) getActivity());
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(intent);
        } else
          if (SmsType.login == smsChallengeParameters.smType && (($AutoValue_LoginManagementState) smsChallengeParameters.loginManagementState).customerStatusContact.hasVerifiedPhone() && !(($AutoValue_LoginParameters) smsChallengeParameters.loginParameters).showIdResumen) {
            // A login with a verified phone and no summary reopens login for simple clients and
            // the welcome screen for mixed clients. Any other client type does nothing.
            if (MapType.SIMPLE == (($AutoValue_LoginParameters) smsChallengeParameters.loginParameters).typeClient) {
              getActivity().finish();
              Intent intent = LoginActivity.createLoginIntent(smsChallengeParameters.loginManagementState, smsChallengeParameters.loginParameters, smsChallengeParameters.respondentUser, false, true, (MacroAppCompatActivity) getActivity());
              getActivity().startActivity(intent);
            } else {
              if (MapType.MIXTO == (($AutoValue_LoginParameters) smsChallengeParameters.loginParameters).typeClient) {
                openWelcomeScreen();
              }
            }
          } else
            activity.onBackPressed();
        return false;
      }
      // Reached only when there is no activity, so the Up event is consumed.
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Ordinals 1, 2 and 3 map to results 518, 514 and 519. Any other ordinal, including 4, returns
   * RESULT_OK, and then the activity finishes.
   */
  public final void finishWithResult(SmsType smType) {
    // Result code sent back depending on the challenge type
    switch (smType.ordinal()) {
      case 1:
        getActivity().setResult(518);
        break;
      case 2:
        getActivity().setResult(514);
        break;
      case 3:
        getActivity().setResult(519);
        break;
      default:
        getActivity().setResult(Activity.RESULT_OK);
        break;
    }
    getActivity().finish();
  }

  public void handleError(CMMError error, boolean goToMainMenu){
    $AutoValue_SMSChallengeParameters smsChallengeParameters = getArguments().getParcelable("initialParameters");
    // Types other than consolidada, or any type when goToMainMenu is set, go to the loan finish
    // path or to the welcome screen. A consolidada error without goToMainMenu finishes with
    // RESULT_OK, since its ordinal falls in the default case.
    if((SmsType.consolidada != smsChallengeParameters.smType) || goToMainMenu){
      if((SmsType.personalLoans == smsChallengeParameters.smType)||(SmsType.salaryAdvance == smsChallengeParameters.smType)||(SmsType.renewLoans == smsChallengeParameters.smType)){
        finishWithResult(smsChallengeParameters.smType);
      }
      else
        openWelcomeScreen();
    }
    else
      if(SmsType.consolidada == smsChallengeParameters.smType)
        finishWithResult(smsChallengeParameters.smType);
  }

  /**
   * Starts the welcome activity without finishing this one.
   */
  public final void openWelcomeScreen(){
    Intent intent;
    intent = new Intent(getActivity(), WelcomeActivity.class);
    getActivity().startActivity(intent);
  }
}

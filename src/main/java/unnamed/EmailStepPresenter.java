/*
 * Drives an email capture and verification screen by reacting to each RespondentEmailState pushed
 * through the LiveData. The step type in that state selects what onValueChanged shows: the email
 * form, the hash code form, a summary-only form or error views. Clicks become events dispatched
 * through sink as an EventDispatcher. The handlers that onValueChanged installs on continue and
 * validate decide which event or navigation comes next. emailToSubmit is shared by the
 * constructor, the change-email button and submitEmail, and decides whether a prefilled address or
 * the typed text is sent. Completion and dismissal navigate through the hosting
 * DatosEmailFragment, whose arguments decide where the flow ends.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.$AutoValue_CMMError;
import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.adhesion.$AutoValue_AdhesionForm;
import ar.bramevan.custom.adhesion.$AutoValue_AdhesionParameters;
import ar.bramevan.custom.adhesion.AdhesionForm;
import ar.bramevan.custom.adhesion.AdhesionParameters;
import ar.bramevan.custom.adhesion.AutoValue_AdhesionParameters;
import ar.bramevan.custom.challenge.emailAddress.$AutoValue_DatosEmailCompleteParameters;
import ar.bramevan.custom.challenge.emailAddress.$AutoValue_DatosEmailParameters;
import ar.bramevan.custom.challenge.emailAddress.$AutoValue_DatosEmailStep_Complete;
import ar.bramevan.custom.challenge.emailAddress.$AutoValue_DatosEmailStep_Error;
import ar.bramevan.custom.challenge.emailAddress.$AutoValue_DatosEmailStep_Input;
import ar.bramevan.custom.challenge.emailAddress.$AutoValue_DatosEmailStep_InsertHashCode;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailCompleteParameters;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailFragment;
import ar.bramevan.custom.challenge.emailAddress.DatosEmailStep;
import ar.bramevan.custom.challenge.emailAddress.results.$AutoValue_GetSummariesRes_Success;
import ar.bramevan.custom.saeta.ui.TyCDialogFragment;
import ar.bramevan.custom.welcome.WelcomeActivity;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.util.MultiprocessPreferences;
import ar.bramevan.util.UIMessage;

import com.qualevik.dmds.R;

public class EmailStepPresenter extends LiveDataBinding {
    /**
     * Receives outgoing events; every dispatch casts it to EventDispatcher, so the object passed
     * in must also be one.
     */
    public final TypePair<RespondentEmailState, Result3> sink;
    public final EmailStepHost onInsertCompleteEmailListener;
    /**
     * Address sent in place of the typed text when not empty; it is set from the respondent user
     * when smType is 12 and set to null by resetEmailInput, which makes submitEmail read the
     * fields again.
     */
    public String emailToSubmit = "";

    public final Context ctx;
    public final CustomFontButton btnContinue;
    public final TextView txtTermsConditions;
    public final CheckBox chkElectronicSummary;
    public final CheckBox chkTermsConditions;
    public final ConstraintLayout layoutAdhereEsummary;
    public CustomTextInputLayout emailTextInput;
    public CustomTextInputLayout validateEmailTextInput;
    public final CustomFontButton validateButton;
    public final CustomFontTextView btnChangeMail;
    public final CustomFontTextView subtitle;
    public final CustomFontTextView title;
    public final TextView infoEmail;
    public final View circularProgress;
    public final View fullscreenRoot;
    public final View formView;
    public final View formViewHashCode;
    public final ErrorViewHolder fullscreenDialog;
    public final MacroAppCompatActivity activity;
    public final DialogHelper.DialogShower errorDialog;

    /**
     * Looks up every view under root once, so root must contain all the listed ids; the initial
     * LiveData value, if present, decides which inputs show before any change arrives.
     */
    public EmailStepPresenter(@NonNull LifecycleOwner lifecycleOwner, TypePair<RespondentEmailState, Result3> sink,
                              View root, EmailStepHost onInsertCompleteEmailListener, @NonNull LiveData<RespondentEmailState> data,
                              DialogHelper.DialogShower errorDialog, MacroAppCompatActivity activity) {
        super(lifecycleOwner, data);
        this.activity = activity;
        this.sink = sink;
        this.onInsertCompleteEmailListener = onInsertCompleteEmailListener;

        ctx = root.getContext();
        btnContinue = root.findViewById(R.id.btn_continue);
        chkElectronicSummary = root.findViewById(R.id.chk_electronic_resume);
        chkTermsConditions = root.findViewById(R.id.chk_terms_conditions);
        txtTermsConditions = root.findViewById(R.id.lbl_terms_conditions);
        layoutAdhereEsummary = root.findViewById(R.id.layout_adhere_esummary);
        circularProgress = root.findViewById(R.id.progress_circular);
        fullscreenRoot = root.findViewById(R.id.fullscreen_root);
        formView = root.findViewById(R.id.form_container);
        // Built only after fullscreenRoot and circularProgress are looked up, since the holder
        // takes both.
        fullscreenDialog = new ErrorViewHolder(fullscreenRoot, circularProgress);

        emailTextInput = root.findViewById(R.id.edt_email);
        validateEmailTextInput = root.findViewById(R.id.edt_email_validate);
        formViewHashCode = root.findViewById(R.id.form_container_hash_code);
        infoEmail = root.findViewById(R.id.info_email);
        validateButton = root.findViewById(R.id.btn_validate_email_input);
        btnChangeMail = root.findViewById(R.id.btn_back);
        subtitle = root.findViewById(R.id.subtitle_add_email);
        title = root.findViewById(R.id.title_add_email);

        this.errorDialog = errorDialog;

        txtTermsConditions.setOnClickListener(v -> {
            showTermsDialog(onInsertCompleteEmailListener, v);
        });

        // The confirmation field is hidden unless smType is 4, 5, 6, 8 or 12; with no initial
        // value it stays as laid out.
        if (data.getValue() != null && ((DatosEmailState) data.getValue()).smType != 6 && ((DatosEmailState) data.getValue()).smType != 5 && ((DatosEmailState) data.getValue()).smType != 8 && ((DatosEmailState) data.getValue()).smType != 4 && ((DatosEmailState) data.getValue()).smType != 12) {
            validateEmailTextInput.setVisibility(View.GONE);
        }

        // For smType 12 the respondent user's saved address is prefilled in masked form and
        // locked, and only the change button unlocks it.
        if (data.getValue() != null && ((DatosEmailState) data.getValue()).smType == 12) {
            RespondentUser user = ((DatosEmailState) data.getValue()).respondentUser;
            // The real address is kept here because the fields only show the masked form, and
            // submitting the field text would send the masked address.
            emailToSubmit = (($AutoValue_RespondentUser) user).email;
            title.setText(ctx.getString(R.string.section_personalinfo_email_title));
            subtitle.setText(ctx.getString(R.string.save_email_subtitle));
            if (emailToSubmit != null && !emailToSubmit.isEmpty()) {
                // Both fields get the same masked text and are then disabled so it cannot be
                // edited.
                String emailMasked = EmailMasker.maskEmail(emailToSubmit, 10);
                emailTextInput.getEditText().setText(emailMasked);
                validateEmailTextInput.getEditText().setText(emailMasked);
                emailTextInput.getEditText().setEnabled(false);
                validateEmailTextInput.getEditText().setEnabled(false);
                btnChangeMail.setVisibility(View.VISIBLE);

                if (emailTextInput.getEditText() != null && validateEmailTextInput.getEditText() != null) {
                    btnChangeMail.setOnClickListener(v -> {
                        resetEmailInput();
                    });
                }
            }
            title.setVisibility(View.VISIBLE);
            subtitle.setVisibility(View.VISIBLE);
        }
        // Each toggle of the terms box re-evaluates the continue button, and the direct call after
        // it sets the starting state, so an unchecked box leaves continue disabled from the start.
        chkTermsConditions.setOnCheckedChangeListener((compoundButton, state) -> updateContinueButton());
        updateContinueButton();
    }

    private void resetEmailInput() {
        // Null here makes submitEmail send the typed text instead of the prefilled address.
        emailToSubmit = null;
        emailTextInput.getEditText().setEnabled(true);
        emailTextInput.clearInput();
        validateEmailTextInput.getEditText().setEnabled(true);
        validateEmailTextInput.clearInput();
        btnChangeMail.setVisibility(View.GONE);
        emailTextInput.requestFocus();
    }

    private void onContinueClicked(View view) {
        submitEmail();
    }

    public final void updateContinueButton() {
        // Both enabled and clickable follow the terms box, so continue does nothing until the
        // terms are accepted.
        btnContinue.setEnabled(chkTermsConditions.isChecked());
        btnContinue.setClickable(chkTermsConditions.isChecked());
    }

    /**
     * Casts the host to DatosEmailFragment, so it must be attached to an activity; the dialog
     * loads the host's termsConditionsUrl.
     */
    private static void showTermsDialog(EmailStepHost dismissable, View v) {
        ((DatosEmailFragment) dismissable).getActivity().getSupportFragmentManager().beginTransaction()
                .add(TyCDialogFragment.newInstance(((DatosEmailFragment) dismissable).termsConditionsUrl, "tyc-primeros-pasos", true, true, "Términos y condiciones."), "tyc")
                .commit();
    }

    /**
     * Ends the flow after an error view is dismissed, choosing the exit from smTypeInt in the
     * host's initialParameters argument: 4 or 12 return RESULT_OK and finish the activity, 7 swaps
     * in an FpgaInfoFragment, and any other value opens WelcomeActivity.
     */
    public final void onCompleteDismissed() {
        Fragment targetFragment = (DatosEmailFragment) onInsertCompleteEmailListener;
        int mDatosEmailStart = (($AutoValue_DatosEmailParameters) targetFragment.getArguments().getParcelable("initialParameters")).smTypeInt;
        if (4 == mDatosEmailStart || 12 == mDatosEmailStart) {
            targetFragment.getActivity().setResult(Activity.RESULT_OK);
            targetFragment.getActivity().finish();
        } else if (7 == mDatosEmailStart) {
            Fragment mFpgaInfoFragment = new FpgaInfoFragment();
            mFpgaInfoFragment.setArguments(new Bundle());
            FragmentTransaction ft = targetFragment.getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.my_main_view, mFpgaInfoFragment);
            // commitAllowingStateLoss lets the swap run even when the activity state was already
            // saved by the time the dismiss callback fires.
            ft.commitAllowingStateLoss();
        } else {
            Intent it = new Intent(targetFragment.getActivity(), WelcomeActivity.class);
            // Unlike the 4 and 12 case, the current activity is not finished here.
            targetFragment.getActivity().startActivity(it);
        }
    }

    /**
     * Reads both fields before clearing them; checking that email and confirmation match is left
     * to whatever handles CallSubmitEmail.
     */
    private void submitEmail() {
        String emailText = CommonHelpers.getEditTextValue(emailTextInput);
        String validateEmailText = CommonHelpers.getEditTextValue(validateEmailTextInput);
        boolean adherirResumenElectronico = chkElectronicSummary.isChecked();
        // A prefilled address is sent as both email and confirmation, since the fields only hold
        // its masked form.
        if (emailToSubmit != null && !emailToSubmit.isEmpty()) {
            ((EventDispatcher) sink).dispatch(new CallSubmitEmail(emailToSubmit, emailToSubmit, adherirResumenElectronico));
        } else {
            ((EventDispatcher) sink).dispatch(new CallSubmitEmail(emailText, validateEmailText, adherirResumenElectronico));
        }
        // The fields are cleared right after dispatch, so a later Input step must refill them from
        // its own email value.
        CommonHelpers.clearEditText(emailTextInput);
        CommonHelpers.clearEditText(validateEmailTextInput);
    }

    /**
     * Used when the Complete step asks only for the e-summary choice: the stored adhesion form is
     * copied with the checkbox value, the respondent user is carried over, and the host's
     * navigator moves on with the new parameters.
     */
    private void submitElectronicSummary(DatosEmailStep.Complete initialState) {
        boolean adherirResumenElectronico = chkElectronicSummary.isChecked();
        $AutoValue_DatosEmailStep_Complete complete = ($AutoValue_DatosEmailStep_Complete) initialState;
        AdhesionForm.Builder builder = (($AutoValue_AdhesionParameters) complete.adhesionParameters).adhesionForm.toBuilder();
        builder.setAdherirResumen(adherirResumenElectronico);
        AdhesionForm adhesionForm = builder.build();
        AdhesionParameters adhesionParameters = new AutoValue_AdhesionParameters(adhesionForm, (($AutoValue_AdhesionParameters) complete.adhesionParameters).respondentUser);
        DatosEmailCompleteParameters completeParameters = buildCompleteParameters(adhesionParameters, complete.email, complete.showIdResumen);
        ((DatosEmailFragment) onInsertCompleteEmailListener).mNavigator.navigate(((DatosEmailFragment) onInsertCompleteEmailListener), completeParameters);
    }

    @Override
    public void onValueChanged(Object state) {
        DatosEmailStep step = ((DatosEmailState) state).step;
        if (step instanceof DatosEmailStep.Input) {
            $AutoValue_DatosEmailStep_Input initialState = ($AutoValue_DatosEmailStep_Input) step;
            formViewHashCode.setVisibility(View.GONE);
            formView.setVisibility(View.VISIBLE);
            // Slides the form in from the progress view when that is showing, otherwise from
            // fullscreenRoot; the third argument is false only in the progress case.
            AppUtils.slideViews((circularProgress.getVisibility() == View.VISIBLE) ? circularProgress : fullscreenRoot, formView, (circularProgress.getVisibility() == View.VISIBLE) ? false : true);
            AppSessionStore.PreferencesSessionStore preferencesSessionStore = new AppSessionStore.PreferencesSessionStore(ctx);
            // Stores back as true; the Complete branch later reads it to decide whether to move
            // forward or return to code entry.
            preferencesSessionStore.setBack(true);
            $AutoValue_GetSummariesRes_Success summariesRes = ($AutoValue_GetSummariesRes_Success) initialState.summariesRes;
            // Any account or card summary shows the adhesion option; with none, the box is
            // unchecked so submitEmail sends false, though the layout's visibility is left
            // unchanged.
            if (summariesRes.accountSummaries.length() > 0 || summariesRes.creditCardSummaries.length() > 0) {
                layoutAdhereEsummary.setVisibility(View.VISIBLE);
            } else {
                chkElectronicSummary.setChecked(false);
            }
            // A non-empty email in the step restores both fields and the e-summary choice.
            if (!TextUtils.isEmpty(initialState.email)) {
                emailTextInput.getEditText().setText(initialState.email);
                validateEmailTextInput.getEditText().setText(initialState.email);
                chkElectronicSummary.setChecked(initialState.eResumen);
            }
            // Both field errors are replaced on every Input state, so stale errors do not carry
            // over.
            emailTextInput.setError(initialState.inputError.getText(ctx));
            validateEmailTextInput.setError(initialState.reinputError.getText(ctx));
            btnContinue.setOnClickListener(v -> {
                onContinueClicked(v);
            });
        } else if (step instanceof DatosEmailStep.InsertHashCode) {
            $AutoValue_DatosEmailStep_InsertHashCode initialState = ($AutoValue_DatosEmailStep_InsertHashCode) step;
            AppSessionStore.PreferencesSessionStore preferencesSessionStore = new AppSessionStore.PreferencesSessionStore(ctx);
            preferencesSessionStore.setBack(true);
            // When the maximum of failed attempts is reached, the message becomes a full-screen
            // error whose dismissal ends the flow through onCompleteDismissed.
            if (!initialState.maxFailAttempts) {
                // A wrong code shows a dialog but leaves the hash code form in place for another
                // try.
                if (initialState.submitStatus.equals(VerificationState2.wrongCode)) {
                    errorDialog.show2(initialState.messageError, R.string.general_error_title, R.string.accept_button);
                }
                // While submitting, the hash code form is shown and validate dispatches
                // EmailValidateAction.
                if (initialState.submitting) {
                    AppUtils.slideViews((circularProgress.getVisibility() == View.VISIBLE) ? circularProgress : fullscreenRoot, formView, (circularProgress.getVisibility() == View.VISIBLE) ? false : true);
                    formViewHashCode.setVisibility(View.VISIBLE);
                    formView.setVisibility(View.GONE);
                    validateButton.setOnClickListener(v -> {
                        onValidateFromInput(v);
                    });
                } else {
                    AppUtils.slideViews((circularProgress.getVisibility() == View.VISIBLE) ? circularProgress : fullscreenRoot, formViewHashCode, (circularProgress.getVisibility() == View.VISIBLE) ? false : true);
                    formViewHashCode.setVisibility(View.VISIBLE);
                    formView.setVisibility(View.GONE);
                    // Mask the user part and the domain before showing the address
                    String email = "";
                    try {
                        // An address without @ passes here but throws at the [1] lookup below and
                        // lands in the catch, as does a null email.
                        String user = initialState.email.split("@")[0];
                        if (user.length() <= 10) {
                            user = AppUtils3.maskMiddle(user);
                        } else {
                            // A user part longer than 10 is split at its middle and each half is
                            // masked on its own. user.length() / 2 is integer division, so an
                            // 11-character part gives 5, plus 0.5 rounds to 6, splitting it 6 and
                            // 5; a 12-character part splits 6 and 6.
                            int pos = user.length() % 2 == 0 ? Math.round(user.length() / 2) : (int) Math.round(user.length() / 2 + 0.5);
                            String part1 = user.substring(0, pos);
                            String part2 = user.substring(pos, user.length());
                            user = AppUtils3.maskMiddle(part1) + AppUtils3.maskMiddle(part2);
                        }
                        String domain = initialState.email.split("@")[1];
                        // Despite its name this is the last dot, so for "mail.example.com" it is
                        // 12 and the kept suffix is ".com"; a domain without a dot gives -1, and
                        // substring then throws into the catch.
                        int firstPointIdxOf = domain.lastIndexOf(".");
                        String baseDomain = domain.charAt(0) + "";
                        // Only the domain's first character is kept and padded up to the last
                        // dot's position before the suffix is appended.
                        domain = AppUtils3.padWithAsterisks(baseDomain, firstPointIdxOf) + domain.substring(firstPointIdxOf, domain.length());
                        email = user.concat("@").concat(domain);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The address is lower-cased only after masking.
                    String message = ctx.getString(R.string.section_email_enter_hashcode_title, email.toLowerCase());
                    infoEmail.setText(message);
                    validateButton.setOnClickListener(v -> {
                        onValidateHashCode(v);
                    });
                }
            } else {
                showError(CMMError.create(MacroUtils.Severity.ERROR, new UIMessage.FromLiteral(initialState.messageError)));
            }
        } else if (step instanceof DatosEmailStep.Complete) {
            DatosEmailStep.Complete initialState = (DatosEmailStep.Complete) step;
            $AutoValue_DatosEmailStep_Complete complete = ($AutoValue_DatosEmailStep_Complete) initialState;
            AppSessionStore.PreferencesSessionStore preferencesSessionStore = new AppSessionStore.PreferencesSessionStore(ctx);
            // Reads the back flag from the multiprocess preferences, defaulting to true when it
            // was never stored.
            boolean isBackNav = MultiprocessPreferences.getDefaultSharedPreferences(preferencesSessionStore.ctx).getBoolean("back", true);
            // Either flag keeps the Complete step on this screen; with neither set, the step is
            // turned back into hash code entry.
            if (isBackNav || complete.showIdResumen) {
                if (complete.showIdResumen) {
                    formViewHashCode.setVisibility(View.GONE);
                    formView.setVisibility(View.VISIBLE);
                    AppUtils.slideViews((circularProgress.getVisibility() == View.VISIBLE) ? circularProgress : fullscreenRoot, formView, (circularProgress.getVisibility() == View.VISIBLE) ? false : true);
                    // Only the adhesion checkbox remains, and continue now sends it through
                    // submitElectronicSummary instead of submitting an email.
                    layoutAdhereEsummary.setVisibility(View.VISIBLE);
                    emailTextInput.setVisibility(View.GONE);
                    validateEmailTextInput.setVisibility(View.GONE);
                    btnContinue.setOnClickListener(v -> {
                        submitElectronicSummary(initialState);
                    });
                } else {
                    //It was success, we pass it foward
                    DatosEmailCompleteParameters completeParameters = buildCompleteParameters(complete.adhesionParameters, complete.email, complete.showIdResumen);
                    ((DatosEmailFragment) onInsertCompleteEmailListener).mNavigator.navigate(((DatosEmailFragment) onInsertCompleteEmailListener), completeParameters);
                }
            } else {
                $AutoValue_AdhesionForm adhesionForm = ($AutoValue_AdhesionForm) (($AutoValue_AdhesionParameters) complete.adhesionParameters).adhesionForm;
                // Rebuilds an idle, not-submitting InsertHashCode step from the stored adhesion
                // form, keeping the email and rollback, and feeds it back through the sink, so the
                // next state change shows the code entry form.
                DatosEmailStep.InsertHashCode mstep = DatosEmailStep.InsertHashCode.create(adhesionForm.summariesRes, complete.email, adhesionForm.adherirResumen, false, VerificationState2.idle, null, null, null, complete.rollback);
                ((EventDispatcher) sink).dispatch(new UpdateStepEvent(mstep));
            }
        } else if (step instanceof DatosEmailStep.Error) {
            $AutoValue_DatosEmailStep_Error initialState = ($AutoValue_DatosEmailStep_Error) step;
            $AutoValue_CMMError error = ($AutoValue_CMMError) initialState.error;
            // An address already in use only shows a dialog and leaves the current form in place;
            // other errors take the full-screen path.
            if ("EMAIL_PERSON_IN_USE".equals(error.cmmCode)) {
                errorDialog.show2(error.message.toString(), R.string.general_error_title, R.string.accept_button);
            } else {
                showError(initialState.error);
            }
        }
    }

    /**
     * The email goes through setEmail, while the other two values are assigned to builder fields
     * directly.
     */
    public final DatosEmailCompleteParameters buildCompleteParameters(AdhesionParameters parameters, String emailToSubmit, boolean showIdResumen) {
        $AutoValue_DatosEmailCompleteParameters.DatosEmailCompleteParametersBuilder builder = new $AutoValue_DatosEmailCompleteParameters.DatosEmailCompleteParametersBuilder();
        builder.adhesionParameters = parameters;
        builder.setEmail(emailToSubmit);
        builder.showIdResumen = showIdResumen;
        return builder.build();
    }

    /**
     * Both validate handlers dispatch the same action; only the step showing at click time
     * differs.
     */
    private void onValidateFromInput(View view) {
        ((EventDispatcher) sink).dispatch(new EmailValidateAction());
    }

    private void onValidateHashCode(View view) {
        ((EventDispatcher) sink).dispatch(new EmailValidateAction());
    }

    /**
     * Expired-token codes, in either spelling, hand off to the activity's dialog that leads to the
     * welcome screen. Any other error hides the back button and the hash code form, slides the
     * form out to fullscreenRoot and binds the error there, with dismissal routed to
     * onCompleteDismissed.
     */
    public final void showError(CMMError initialState) {
        String code = (($AutoValue_CMMError) initialState).cmmCode;
        if ("TOKEN_EXPIRED".equals(code) || "TOKEN_VENCIDO".equals(code)) {
            $AutoValue_CMMError error = ($AutoValue_CMMError) initialState;
            ((MacroAppCompatActivity) (((DatosEmailFragment) onInsertCompleteEmailListener).getActivity())).showStatusDialogGoWelcome(error.message.toString(), error.severity, true);
        } else {
            activity.hideBackButton();
            formViewHashCode.setVisibility(View.GONE);
            AppUtils.slideViews(formView, fullscreenRoot, false);
            fullscreenDialog.chooseVisibleView(circularProgress, formView);
            CMMError mCMMError = initialState;
            fullscreenDialog.bindError(2131953034, mCMMError, (dialog) -> {
                onCompleteDismissed();
            }, null);
        }
    }
}

/*
 * Turns each SMS-challenge state published through LiveData into what the screen shows: a
 * phone-number form, a four-digit code form, a six-digit code form, a full-screen error panel, or
 * a page opened in a Custom Tab. onValueChanged branches on the subtype of state.step, slides
 * between forms, copies field errors and typed codes from the state, and enables buttons from the
 * submit and resend statuses. User actions are turned into events sent to sink, which is cast to
 * EventDispatcher, so the state owner produces the next state rather than the click handlers.
 * Completion and errors are handed to the listener, cast to SMSChallengeFragment. The flag
 * typeValidationsPopUpError is shared between rendering and submitCode so that the wrong-code
 * dialog opens once per submission.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.$AutoValue_CMMError;
import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.adhesion.$AutoValue_AdhesionForm;
import ar.bramevan.custom.adhesion.$AutoValue_AdhesionSavedStateData;
import ar.bramevan.custom.adhesion.AdhesionForm;
import ar.bramevan.custom.challenge.sms.$AutoValue_SmsCompleteParameters;
import ar.bramevan.custom.challenge.sms.SMSChallengeFragment;
import ar.bramevan.custom.challenge.sms.SmsCompleteParameters;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.util.MultiprocessPreferences;
import ar.bramevan.util.UIMessage;
import ar.bramevan.virtualWallet.common.Token;

import java.util.Objects;

public class SmsChallengeScreen extends LiveDataBinding {

    /**
     * Public key name; no code in this class reads it.
     */
    public static final String NAME_TRACE = "traceID";
    public final Context ctx;
    /**
     * Receives every user event; each dispatch casts it to EventDispatcher, so the object passed
     * in must implement that interface or the first event throws ClassCastException.
     */
    public final TypePair<AutoValueAccountState, UserEvent> sink;
    /**
     * Used only after a cast to SMSChallengeFragment, both for navigating on completion and for
     * handleError.
     */
    public final OnInsertCompleteListener onInsertCompleteListener;
    /**
     * Lets the wrong-code dialog open: showErrorDialog sets it false and submitCode sets it back
     * to true. Later renders that carry the same error status therefore do not stack a second
     * dialog.
     */
    public boolean typeValidationsPopUpError = true;

    public final View view;
    public final DialogHelper.DialogShower errorDialog;
    public final View numberForm;
    public final View codeForm;
    public final View codeModoForm;
    public final View fullscreenRoot;

    /**
     * Wraps the error container and is handed codeForm; it fills the panel in showError and on the
     * ErrorResult branch.
     */
    public final ErrorViewHolder fullscreenDialog;

    public MacroAppCompatActivity activity;

    /**
     * Resend button caption, set once in the constructor; the countdown text shown while a resend
     * is pending is appended to it.
     */
    public String resendLabel;

    public final CustomTextInputLayout areaCodeTextInput;
    public final CustomTextInputLayout numberTextInput;
    public final TextView codeCaption;
    public final EditText smsCodeEditText;
    public final TextView codeModoCaption;
    public final EditText smsCodeModoEditText;
    public final TextView labelEsperaErrorModo;
    public final CustomFontButton submitNumberButton;
    public final CustomFontButton submitCodeButton;
    public final CustomFontButton submitCodeModoButton;
    public final CustomFontButton resendCodeButton;
    public final CustomFontButton resendCodeModoButton;

    /**
     * Shared by both code inputs, so every edit in either field sends an UpdateCodeEvent with the
     * field's whole current text, not just the changed part.
     */
    public final TextWatcher smsCodeTextWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override public void afterTextChanged(Editable s) {}

        // The typed code is sent on each keystroke, so the state's inputCode follows the field,
        // and onValueChanged then finds the two equal and leaves the text alone.
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            ((EventDispatcher) sink).dispatch(new UpdateCodeEvent(s.toString()));
        }
    };
    public final CustomTextInputLayout reareaCodeTextInput;
    public final CustomTextInputLayout renumberTextInput;
    public final TextView txtTermsAcept;

    /**
     * Looks up every view once and wires the code watchers. liveData must already hold a value
     * when this runs, because its smType is read right away; an empty LiveData makes the cast
     * value null and the read throws.
     */
    public SmsChallengeScreen(@NonNull LifecycleOwner owner, TypePair<AutoValueAccountState, UserEvent> sink, View view, OnInsertCompleteListener onInsertCompleteListener, @NonNull LiveData<AutoValueAccountState> liveData, DialogHelper.DialogShower errorDialog, MacroAppCompatActivity activity) {
        super(owner, liveData);
        this.activity = activity;
        this.sink = sink;
        this.errorDialog = errorDialog;
        this.onInsertCompleteListener = onInsertCompleteListener;
        ctx = view.getContext();
        this.view = view;
        numberForm = view.findViewById(R.id.solicitud_telefono_input);
        codeForm = view.findViewById(R.id.solicitud_otp_code);
        codeModoForm = view.findViewById(R.id.solicitud_otp_modo_code);
        fullscreenRoot = view.findViewById(R.id.solicitud_error_container);
        fullscreenDialog = new ErrorViewHolder(fullscreenRoot, codeForm);
        areaCodeTextInput = view.findViewById(R.id.area_code);
        numberTextInput = view.findViewById(R.id.phone_number);
        smsCodeEditText = view.findViewById(R.id.sms_code_input);
        smsCodeModoEditText = view.findViewById(R.id.sms_modo_code_input);
        labelEsperaErrorModo = view.findViewById(R.id.txt_otp_modo_error_label);
        codeCaption = view.findViewById(R.id.code_caption);
        codeModoCaption = view.findViewById(R.id.code_modo_caption);
        submitNumberButton = view.findViewById(R.id.solicitud_telefono_button);
        submitCodeButton = view.findViewById(R.id.sms_code_button);
        // The code submit button is created with protection off; resetSubmitButton later restores
        // its enabled state from the button's initialState.
        submitCodeButton.enableProtection(false);
        submitCodeModoButton = view.findViewById(R.id.sms_modo_code_button);
        resendCodeButton = view.findViewById(R.id.resend);
        resendCodeModoButton = view.findViewById(R.id.sms_modo_resend);

        // Both fields share the one watcher, so onValueChanged must detach it from whichever field
        // it rewrites, or that write would be sent back as a user edit.
        smsCodeEditText.addTextChangedListener(smsCodeTextWatcher);
        smsCodeModoEditText.addTextChangedListener(smsCodeTextWatcher);

        TextView hiddenLabel = view.findViewById(R.id.solicitud_email_movil_email_label_return);

        reareaCodeTextInput = view.findViewById(R.id.rearea_code);
        renumberTextInput = view.findViewById(R.id.rephone_number);

        TextView hiddenHint = view.findViewById(R.id.customer_phone_hint);

        txtTermsAcept = view.findViewById(R.id.txtTermsAcept);

        // Any non-null smType whose ordinal is neither 5 nor 6 returns early, leaving the re-entry
        // fields, their label and the hint at their layout visibility. A null smType, or ordinal 5
        // or 6, falls through and shows all four.
        if (((SmsChallengeState) liveData.getValue()).smType != null) {
            int ordinal = ((SmsChallengeState) this.liveData.getValue()).smType.ordinal();
            if (ordinal != 5 && ordinal != 6) {
                // These values go into static fields of StatusTexts, so they affect every user of
                // that class, not just this screen; 45000 ms matches the "00:45" text.
                StatusTexts.inicialCounterMilisValue = 45000;
                StatusTexts.inicialCounterTextValue = "00:45";
                resendLabel = ctx.getString(R.string.smsChallenge__resend_spaces_sms);
                return;
            }
        }

        // Reached only when smType is null or has ordinal 5 or 6; the timer and label set after it
        // are the same as on the early-return path.
        hiddenLabel.setVisibility(View.VISIBLE);
        reareaCodeTextInput.setVisibility(View.VISIBLE);
        renumberTextInput.setVisibility(View.VISIBLE);
        hiddenHint.setVisibility(View.VISIBLE);
        StatusTexts.inicialCounterMilisValue = 45000;
        StatusTexts.inicialCounterTextValue = "00:45";
        resendLabel = ctx.getString(R.string.smsChallenge__resend_spaces_sms);
    }

    @Override
    public void onValueChanged(Object data) {
        // The data is cast straight to SmsChallengeState; the order of the instanceof checks below
        // decides which screen wins, and a step matching none of them changes nothing.
        SmsChallengeState state = (SmsChallengeState) data;
        VerificationState currentScreen = state.step;
        // While a result is loading, all four panels are hidden, so nothing can be clicked until
        // the next state arrives.
        if (currentScreen instanceof VerificationState.LoadingResult) {
            codeForm.setVisibility(View.GONE);
            numberForm.setVisibility(View.GONE);
            fullscreenRoot.setVisibility(View.GONE);
            codeModoForm.setVisibility(View.GONE);
        } else if (currentScreen instanceof VerificationState.MessagesResult) {
            VerificationState.MessagesResult initialState = (VerificationState.MessagesResult) currentScreen;
            codeForm.setVisibility(View.GONE);
            fullscreenRoot.setVisibility(View.GONE);
            numberForm.setVisibility(View.VISIBLE);
            View currentChallenge = fullscreenRoot.getVisibility() == View.VISIBLE ? fullscreenRoot : codeForm;
            AppUtils.slideViews(currentChallenge, numberForm, true);
            NumberViewState messagesResult = (NumberViewState) initialState;
            // Each of the four inputs takes its error text from the state; each error object must
            // be non-null, since getText is called on it without a check.
            areaCodeTextInput.setError(messagesResult.codeError.getText(ctx));
            numberTextInput.setError(messagesResult.numberError.getText(ctx));
            reareaCodeTextInput.setError(messagesResult.recodeError.getText(ctx));
            renumberTextInput.setError(messagesResult.renumberError.getText(ctx));
            // The listener is set again on every render, replacing the previous one, so only one
            // submit handler is active at a time.
            submitNumberButton.setOnClickListener(clickedView -> submitNumberClick(this, clickedView));

            // Terms text is shown only for a known type other than adhesion; this branch never
            // hides it again once it has been shown.
            if (((SmsChallengeState) liveData.getValue()).smType != null
                    && ((SmsChallengeState) liveData.getValue()).smType != SmsType.adhesion) {
                txtTermsAcept.setVisibility(View.VISIBLE);
                txtTermsAcept.setOnClickListener(clickedView -> termsClick(this, clickedView));
            }

        } else if (currentScreen instanceof VerificationState.FourDigitInput) {
            VerificationState.FourDigitInput challengeState = (VerificationState.FourDigitInput) currentScreen;

            AppSessionStore.PreferencesSessionStore sessionStore = new AppSessionStore.PreferencesSessionStore(ctx);
            // Entering either code step writes true through setBack; the TokenResult branch reads
            // the "back" preference to choose between navigating on and going back to the code
            // step.
            sessionStore.setBack(true);

            Code initialState = (Code) challengeState;
            // When isErrorCodeModo is set, the slide runs from the six-digit form (or the error
            // panel, if it is showing) to the four-digit form, and the waiting label is shown;
            // otherwise it comes from the number form.
            if (initialState.isErrorCodeModo) {
                View currentChallenge = fullscreenRoot.getVisibility() == View.VISIBLE ? fullscreenRoot : codeModoForm;
                boolean isGoingToError = currentChallenge == fullscreenRoot;
                AppUtils.slideViews(currentChallenge, codeForm, isGoingToError);
                labelEsperaErrorModo.setVisibility(View.VISIBLE);
            } else {
                labelEsperaErrorModo.setVisibility(View.GONE);
                View currentChallenge = fullscreenRoot.getVisibility() == View.VISIBLE ? fullscreenRoot : numberForm;
                boolean isGoingToError = currentChallenge == fullscreenRoot;
                AppUtils.slideViews(currentChallenge, codeForm, isGoingToError);
            }

            String statusText = StatusTexts.getStatusTitle(initialState.smType, ctx);
            // Caption is the type's status title, one space, then the number after
            // EmailMasker.mask.
            codeCaption.setText(CommonHelpers.newBuilderWithTwoStrings(statusText, " ").append(EmailMasker.mask(initialState.inputNumber)).toString());
            String smsCode = initialState.inputCode;
            // The field is only written when it differs from the state, which keeps the cursor
            // where it is while the user types; the watcher is detached around setText so that the
            // write sends no UpdateCodeEvent.
            if (!smsCodeEditText.getText().toString().equals(smsCode)) {
                smsCodeEditText.removeTextChangedListener(smsCodeTextWatcher);
                smsCodeEditText.setText(smsCode);
                smsCodeEditText.addTextChangedListener(smsCodeTextWatcher);
            }

            VerificationState2 submitState = initialState.submitStatus;
            Outcome2 resendState = initialState.resendStatus;

            // The plain label is set first; the resend checks below may then add the countdown
            // text or change the button's enabled state.
            resendCodeButton.setText(resendLabel);

            // Only ordinals 0, 1 and 2 of the submit status are handled; any other ordinal leaves
            // the submit and resend buttons as they were.
            switch (submitState.ordinal()) {
                case 0:
                    // Submit is enabled only when isFourDigits is true, so a partly typed code
                    // keeps the button disabled.
                    if (challengeState.isFourDigits()) {
                        submitCodeButton.setEnabled(true);
                        submitCodeButton.setOnClickListener(clickedView -> submitCodeClick(this, clickedView));
                    } else {
                        submitCodeButton.setEnabled(false);
                    }
                    break;
                case 1:
                    // While a submit is under way, resend is disabled; the resend status check
                    // below runs afterwards and can enable it again when that status is a Failure.
                    resendCodeButton.setEnabled(false);
                    break;
                case 2:
                    if (challengeState.isFourDigits()) {
                        submitCodeButton.setEnabled(true);
                        submitCodeButton.setOnClickListener(clickedView -> submitCodeErrorClick(this, clickedView));
                    } else {
                        submitCodeButton.setEnabled(false);
                    }

                    // The dialog opens only while the flag is set; showErrorDialog clears it, so
                    // further renders of this same error do not open it again until submitCode
                    // sets it.
                    if (typeValidationsPopUpError) {
                        resetSubmitButton();

                        String smsChallengeMsj = ctx.getString(R.string.smsChallenge__exception_smsCode);
                        String smsTitle = ctx.getString(2131951649);

                        showErrorDialog(ctx, "", smsChallengeMsj, smsTitle);
                    }

                    break;
            }

            if (resendState instanceof Outcome2.Failure) {
                resendCodeButton.setText(resendLabel);
                // Resend stays available while envios is below 3: with envios 2 the button is
                // enabled, and with envios 3 it stays disabled.
                if (initialState.envios < 3) {
                    resendCodeButton.setEnabled(true);
                    resendCodeButton.setOnClickListener(clickedView -> resendCodeClick(this, clickedView));
                } else {
                    resendCodeButton.setEnabled(false);
                }
            } else if (resendState instanceof Outcome2.Pending) {
                Outcome2.Pending pendingState = (Outcome2.Pending) resendState;
                // For example, a counterValue of 30 makes the caption resendLabel followed by "
                // (30)", and the button stays disabled until the status changes.
                resendCodeButton.setText(resendLabel + " (" + ((WaitingCounterState) pendingState).counterValue + ")");
                resendCodeButton.setEnabled(false);
            } else if (resendState instanceof Outcome2.Success) {
                Outcome2.Success resultState = (Outcome2.Success) resendState;
                resendCodeButton.setText(resendLabel);
                // When acknowledged is true, the fixed SMS_NOT_OK error goes to the fragment;
                // otherwise the full-screen panel shows msjError.
                boolean smsNotOk = ((BlockedStatus) resultState).acknowledged;
                if (smsNotOk) {
                    showSmsNotOkError(true);
                } else {
                    // Personal and renewal loans use the cv_generar caption; every other type uses
                    // the other resource.
                    String buttonCaption = initialState.smType == SmsType.personalLoans || initialState.smType == SmsType.renewLoans ?
                            ctx.getString(R.string.cv_generar) : ctx.getString(2131951649);

                    showError(CMMError.create(MacroUtils.Severity.ERROR, new UIMessage.FromResource(initialState.msjError)), true, buttonCaption);
                }
                // After a resend Success, both buttons are disabled here, so the user can only go
                // on from the error that is shown.
                submitCodeButton.setEnabled(false);
                resendCodeButton.setEnabled(false);
            }
        } else if (currentScreen instanceof VerificationState.SixDigitInput) {
            VerificationState.SixDigitInput challengeState = (VerificationState.SixDigitInput) currentScreen;

            AppSessionStore.PreferencesSessionStore sessionStore = new AppSessionStore.PreferencesSessionStore(ctx);
            sessionStore.setBack(true);

            // Same slide as in the four-digit branch, but the six-digit form always comes from the
            // number form or, when it is showing, the error panel.
            View currentChallenge = fullscreenRoot.getVisibility() == View.VISIBLE ? fullscreenRoot : numberForm;
            boolean isGoingToError = currentChallenge == fullscreenRoot;
            AppUtils.slideViews(currentChallenge, codeModoForm, isGoingToError);

            CodeVerificationState initialState = (CodeVerificationState) challengeState;
            String statusText = StatusTexts.getStatusTitle(initialState.smType, ctx);

            codeModoCaption.setText(CommonHelpers.newBuilderWithTwoStrings(statusText, " ").append(EmailMasker.mask(initialState.inputNumber)).toString());
            String smsCode = initialState.inputCode;
            // Same write guard as for the four-digit field, here applied to the six-digit input.
            if (!smsCodeModoEditText.getText().toString().equals(smsCode)) {
                smsCodeModoEditText.removeTextChangedListener(smsCodeTextWatcher);
                smsCodeModoEditText.setText(smsCode);
                smsCodeModoEditText.addTextChangedListener(smsCodeTextWatcher);
            }

            VerificationState2 submitStatus = initialState.submitStatus;
            Outcome2 resendStatus = initialState.resendStatus;

            resendCodeModoButton.setText(resendLabel);

            // Mirrors the four-digit switch, but uses isSixDigits and the six-digit buttons.
            switch (submitStatus.ordinal()) {
                case 0:
                    if (challengeState.isSixDigits()) {
                        submitCodeModoButton.setEnabled(true);
                        submitCodeModoButton.setOnClickListener(clickedView -> submitCodeModoClick(this, clickedView));
                    } else {
                        submitCodeModoButton.setEnabled(false);
                    }
                    break;
                case 1:
                    resendCodeModoButton.setEnabled(false);
                    break;
                case 2:
                    if (challengeState.isSixDigits()) {
                        submitCodeModoButton.setEnabled(true);
                        submitCodeModoButton.setOnClickListener(clickedView -> submitCodeModoErrorClick(this, clickedView));
                    } else {
                        submitCodeModoButton.setEnabled(false);
                    }

                    if (typeValidationsPopUpError) {
                        resetSubmitButton();

                        // Uses its own message resource, so this dialog's text differs from the
                        // four-digit wrong-code dialog.
                        String smsChallengeMsj = ctx.getString(R.string.smsChallenge__exception_smsModoCode);
                        String smsTitle = ctx.getString(2131951649);

                        showErrorDialog(ctx, "", smsChallengeMsj, smsTitle);
                    }

                    break;
            }

            if (resendStatus instanceof Outcome2.Failure) {
                resendCodeModoButton.setText(resendLabel);
                // Same rule as the four-digit resend: enabled while envios is below 3.
                if (initialState.envios < 3) {
                    resendCodeModoButton.setEnabled(true);
                    resendCodeModoButton.setOnClickListener(clickedView -> resendCodeModoClick(this, clickedView));
                } else {
                    resendCodeModoButton.setEnabled(false);
                }
            } else if (resendStatus instanceof Outcome2.Pending) {
                Outcome2.Pending pendingState = (Outcome2.Pending) resendStatus;
                resendCodeModoButton.setText(resendLabel + " (" + ((WaitingCounterState) pendingState).counterValue + ")");
                resendCodeModoButton.setEnabled(false);
            } else if (resendStatus instanceof Outcome2.Success) {
                Outcome2.Success resultState = (Outcome2.Success) resendStatus;
                resendCodeModoButton.setText(resendLabel);
                boolean smsNotOk = ((BlockedStatus) resultState).acknowledged;
                if (smsNotOk) {
                    showSmsNotOkError(true);
                } else {
                    // Unlike the four-digit branch, only personalLoans gets the cv_generar caption
                    // here.
                    String buttonCaption = initialState.smType == SmsType.personalLoans ?
                            ctx.getString(R.string.cv_generar) : ctx.getString(2131951649);

                    showError(CMMError.create(MacroUtils.Severity.ERROR, new UIMessage.FromResource(initialState.msjError)), true, buttonCaption);
                }
                submitCodeModoButton.setEnabled(false);
                resendCodeModoButton.setEnabled(false);
            }
        } else if (currentScreen instanceof VerificationState.InitialState) {
            VerificationState.InitialState initialState = (VerificationState.InitialState) currentScreen;

            // The state carries a URL, which is opened in a Custom Tab coloured with the theme's
            // primary colour.
            String url = ((JsonUrl) initialState).url;
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ThemeAttributes.Companion.getThemePrimaryColor(ctx));
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(ctx, Uri.parse(url));
            // The step then goes straight back to an empty number-entry state, so the screen shows
            // the number form after the page has been launched.
            VerificationState nextState = VerificationState.MessagesResult.empty();
            ((EventDispatcher) sink).dispatch(new UpdateEvent(nextState));

        } else if (currentScreen instanceof VerificationState.ErrorResult) {
            final VerificationState.ErrorResult initialState = (VerificationState.ErrorResult) currentScreen;
            // Comparing with the literal on the left means a null cmmCode simply takes the general
            // error path.
            String duplicado = (($AutoValue_CMMError) ((RollbackError) initialState).cmmError).cmmCode;
            // A phone already in use gets a dialog through errorDialog instead of the full-screen
            // panel, and no back-key handler is installed.
            if ("PERSONA_PHONE_IN_USO".equals(duplicado)) {
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                errorDialog.show2((($AutoValue_CMMError) ((RollbackError) initialState).cmmError).message.toString(), R.string.cv_telefono_usado, 2131955960);
            } else {
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                // Back is handled only on ACTION_UP and is then consumed, so one press dismisses
                // once; other keys and ACTION_DOWN are passed on.
                view.setOnKeyListener((v, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        dismissWithError(initialState);
                        return true;
                    }
                    return false;
                });

                // The toolbar back button is hidden while the panel is up, so leaving goes through
                // the panel's action or the key handler above.
                activity.hideBackButton();
                fullscreenDialog.bindError(R.string.smsChallenge__error, ((RollbackError) initialState).cmmError, v -> dismissWithError(initialState), null);

                // The panel is told which form it covers, and the slide starts from the code form
                // if it is visible, otherwise from the number form.
                fullscreenDialog.chooseVisibleView(codeForm, numberForm);
                View currentChallenge = codeForm.getVisibility() == View.VISIBLE ? codeForm : numberForm;
                AppUtils.slideViews(currentChallenge, fullscreenRoot, false);
            }
        } else if (currentScreen instanceof VerificationState.TokenResult) {
            final VerificationState.TokenResult initialState = (VerificationState.TokenResult) currentScreen;
            // The preference is read with true as the fallback, so if nothing was stored the flow
            // moves forward rather than going back to a code step.
            boolean back = MultiprocessPreferences.getInstance(new AppSessionStore.PreferencesSessionStore(ctx).ctx).getBoolean("back", true);

            if (back) {
                // The adhesion path needs both a saved state and a form inside it; if either is
                // missing, the branches below it build the parameters without a form.
                if (((SmsChallengeState) liveData.getValue()).adhesionSavedState != null
                        && (($AutoValue_AdhesionSavedStateData) ((SmsChallengeState) liveData.getValue()).adhesionSavedState).adhesionForm != null) {
                    AdhesionForm adhesionForm = (($AutoValue_AdhesionSavedStateData) ((SmsChallengeState) liveData.getValue()).adhesionSavedState).adhesionForm;
                    // origen must be non-null, since equals is called on it. OTP_MODO sets
                    // wasForATM true and fromOtpModo false on the form; any other origen sets the
                    // opposite.
                    if (((CompleteResult) initialState).origen.equals("OTP_MODO")) {
                        resendCodeModoButton.setEnabled(false);
                        adhesionForm = adhesionForm.toBuilder().setWasForATM(true).
                                setFromOtpModo(false).build();
                    } else {
                        resendCodeButton.setEnabled(false);
                        adhesionForm = adhesionForm.toBuilder().setWasForATM(false).
                                setFromOtpModo(true).build();
                    }

                    // For an adhesion that came from OTP_MODO, the refresh token from the result
                    // is also copied into the form through the builder's field.
                    if (SmsType.adhesion == ((SmsChallengeState) liveData.getValue()).smType && ((CompleteResult) initialState).origen.equals("OTP_MODO")) {
                        Token tokenRefresh = ((CompleteResult) initialState).tokenRefresh;
                        $AutoValue_AdhesionForm.Builder formBuilder = ($AutoValue_AdhesionForm.Builder) adhesionForm.toBuilder();
                        formBuilder.tokenRefresh = tokenRefresh;
                        adhesionForm = formBuilder.build();
                    }

                    $AutoValue_SmsCompleteParameters.Builder parameters = new $AutoValue_SmsCompleteParameters.Builder();
                    parameters.adhesionForm = adhesionForm;
                    // Here fromOtpModo is true whatever the origen, whereas the branches below it
                    // set it from origen.
                    SmsCompleteParameters build = parameters.setFromOtpModo(true).
                            setPhone(((CompleteResult) initialState).inputNumber).
                            setEnvios(((CompleteResult) initialState).envios).build();
                    ((SMSChallengeFragment) onInsertCompleteListener).mNavigator.navigate((SMSChallengeFragment) onInsertCompleteListener, build);
                } else if (((CompleteResult) initialState).origen.equals("OTP_MODO")) {
                    SmsCompleteParameters.Builder parameters = new $AutoValue_SmsCompleteParameters.Builder();
                    SmsCompleteParameters build = parameters.
                            setFromOtpModo(true).
                            setPhone(((CompleteResult) initialState).inputNumber).
                            setEnvios(((CompleteResult) initialState).envios).build();

                    ((SMSChallengeFragment) onInsertCompleteListener).mNavigator.navigate((SMSChallengeFragment) onInsertCompleteListener, build);
                } else {
                    SmsCompleteParameters.Builder parameters = new $AutoValue_SmsCompleteParameters.Builder();
                    SmsCompleteParameters build = parameters.setFromOtpModo(false).
                            setPhone(((CompleteResult) initialState).inputNumber).
                            setEnvios(((CompleteResult) initialState).envios).build();

                    ((SMSChallengeFragment) onInsertCompleteListener).mNavigator.navigate((SMSChallengeFragment) onInsertCompleteListener, build);
                }
            } else {
                VerificationState nextState;
                if (!((CompleteResult) initialState).origen.equals("OTP_MODO")) {
                    // rollback must be present, or requireNonNull throws; it must also be the
                    // four-digit state (or the six-digit state in the other branch), or the cast
                    // fails. The rebuilt state has an idle message style, so that code step is
                    // shown again.
                    VerificationState.FourDigitInput.FourDigitInputBuilder builder = ((VerificationState.FourDigitInput) Objects.requireNonNull(((CompleteResult) initialState).rollback)).toBuilder();
                    builder.setMessageStyle(VerificationState2.idle);
                    nextState = builder.build();
                } else {
                    VerificationState.SixDigitInput.SixDigitInputBuilder builder = ((VerificationState.SixDigitInput) Objects.requireNonNull(((CompleteResult) initialState).rollback)).toBuilder();
                    builder.setMessageStyle(VerificationState2.idle);
                    nextState = builder.build();
                }
                ((EventDispatcher) sink).dispatch(new UpdateEvent(nextState));
            }
        }
    }

    //region :: Click listeners

    public static void submitNumberClick(SmsChallengeScreen screen, View v) {
        // Each click handler is wrapped the same way: the tracker is entered first, and the
        // finally block records the exit even if the action throws.
        ClickTracker.onClickEnter(v);
        try {
            screen.submitNumber();
        } finally {
            InteractionTracker.onExit(InteractionTracker.Type.Clicked);
        }
    }

    public static void submitCodeClick(SmsChallengeScreen screen, View v) {
        ClickTracker.onClickEnter(v);
        try {
            screen.submitCode();
        } finally {
            InteractionTracker.onExit(InteractionTracker.Type.Clicked);
        }
    }

    public static void submitCodeModoClick(SmsChallengeScreen screen, View v) {
        ClickTracker.onClickEnter(v);
        try {
            // Both the normal and the error listeners of both forms end in submitCode; which one
            // was set depends only on the submit status at the last render.
            screen.submitCode();
        } finally {
            InteractionTracker.onExit(InteractionTracker.Type.Clicked);
        }
    }

    public static void submitCodeErrorClick(SmsChallengeScreen screen, View v) {
        ClickTracker.onClickEnter(v);
        try {
            screen.submitCode();
        } finally {
            InteractionTracker.onExit(InteractionTracker.Type.Clicked);
        }
    }

    public static void submitCodeModoErrorClick(SmsChallengeScreen screen, View v) {
        ClickTracker.onClickEnter(v);
        try {
            screen.submitCode();
        } finally {
            InteractionTracker.onExit(InteractionTracker.Type.Clicked);
        }
    }

    public static void resendCodeClick(SmsChallengeScreen screen, View v) {
        ClickTracker.onClickEnter(v);
        try {
            ((EventDispatcher) screen.sink).dispatch(new ResendCodeEvent());
        } finally {
            InteractionTracker.onExit(InteractionTracker.Type.Clicked);
        }
    }

    public static void resendCodeModoClick(SmsChallengeScreen screen, View v) {
        ClickTracker.onClickEnter(v);
        try {
            ((EventDispatcher) screen.sink).dispatch(new ResendCodeEvent());
        } finally {
            InteractionTracker.onExit(InteractionTracker.Type.Clicked);
        }
    }

    public static void termsClick(SmsChallengeScreen screen, View v) {
        ClickTracker.onClickEnter(v);
        try {
            ((EventDispatcher) screen.sink).dispatch(new TermsClickEvent());
        } finally {
            InteractionTracker.onExit(InteractionTracker.Type.Clicked);
        }
    }

    //endregion

    private void submitNumber() {
        // Reads all four inputs, including the re-entry fields that may be hidden; the values are
        // sent as typed, and no check is made here.
        hideKeyboard();
        String areaCode = CommonHelpers.getEditTextValue(areaCodeTextInput);
        String number = CommonHelpers.getEditTextValue(numberTextInput);
        String othernumber = CommonHelpers.getEditTextValue(reareaCodeTextInput);
        String recontact = CommonHelpers.getEditTextValue(renumberTextInput);
        CallSubmitNumber event = new CallSubmitNumber(areaCode, number, othernumber, recontact);
        ((EventDispatcher) sink).dispatch(event);
    }

    public final void submitCode() {
        hideKeyboard();
        // Allows the wrong-code dialog to show again for the result of this submission.
        typeValidationsPopUpError = true;

        SmsType smType = ((SmsChallengeState) liveData.getValue()).smType;
        // Mapping null to -1 means no case matches, so an unknown type sends no analytics event;
        // ordinals 1, 2 and 3 each log their own event name.
        switch (smType == null ? -1 : smType.ordinal()) {
            case 1:
                AnalyticsTracker2.Companion.trackEvent(activity, "Solicitud_Continuar_2_ADEL");
                break;
            case 2:
                AnalyticsTracker2.Companion.trackEvent(activity, "Solicitud_Continuar_2_PP");
                break;
            case 3:
                AnalyticsTracker2.Companion.trackEvent(activity, "Renovacion_Continuar_4_REN");
                break;
        }

        SubmitCodeEvent event = new SubmitCodeEvent();
        ((EventDispatcher) sink).dispatch(event);
    }

    public void resetSubmitButton() {
        // Restores the button to its initialState flag instead of simply enabling it.
        if (submitCodeButton == null) {return;}
        submitCodeButton.setEnabled(submitCodeButton.initialState);
    }

    public void hideKeyboard() {
        // The number input is used only to reach the window for hiding the keyboard; this works
        // from any step.
        CommonHelpers.hideKeyboard(numberTextInput);
    }

    public void showErrorDialog(Context ctx, String title, String message, String caption) {
        // Cleared before the dialog is built, so renders that happen while it is open do not open
        // a second one.
        typeValidationsPopUpError = false;

        View dialogView = View.inflate(ctx, R.layout.custom_pass_rules_dialog, null);
        CustomFontTextView tvMessage = dialogView.findViewById(R.id.textView);
        ImageView iconMessage = dialogView.findViewById(R.id.imageView);
        int iconMessageId = MacroAppCompatActivity.getIconForLevel("ERROR");
        iconMessage.setImageDrawable(ContextCompat.getDrawable(ctx, iconMessageId));
        tvMessage.setText(message);

        // The dialog cannot be cancelled; the positive button with the given caption is the only
        // way to close it.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx)
                .setTitle(title)
                .setView(dialogView)
                .setCancelable(false)
                .setPositiveButton(caption, DismissClickListener.INSTANCE);
        alertDialogBuilder.show();
    }

    public final void showSmsNotOkError(boolean shouldDismissOnSuccess) {
        // The error has an empty literal message and carries only the SMS_NOT_OK code for the
        // fragment to act on.
        CMMError error =
                CMMError.createWithMessage(new UIMessage.FromLiteral(""))
                        .toBuilder()
                        .setCmmCode("SMS_NOT_OK")
                        .build();
        hideKeyboard();
        ((SMSChallengeFragment) onInsertCompleteListener).handleError(error, shouldDismissOnSuccess);
    }

    public final void showError(CMMError cmmError, boolean shouldDismissOnSuccess, String caption) {

        activity.hideBackButton();
        // The panel's action button sends the same error and dismiss flag on to the fragment
        // through notifyResult.
        fullscreenDialog.bindError(R.string.smsChallenge__error, cmmError, v -> notifyResult(cmmError, shouldDismissOnSuccess), caption);

        fullscreenDialog.chooseVisibleView(codeForm, numberForm);
        View currentChallenge = codeForm.getVisibility() == View.VISIBLE ? codeForm : numberForm;
        // Slides with true here, while the ErrorResult branch slides the same panel in with false.
        AppUtils.slideViews(currentChallenge, fullscreenRoot, true);

    }

    /**
     * Hides the keyboard and slides the error panel, when it shows, back to the form it covered.
     */
    public final void closeModal() {
        hideKeyboard();
        // The slide needs both the panel to be showing and a form recorded as alternateView;
        // otherwise only the keyboard is hidden.
        if (fullscreenRoot.getVisibility() == View.VISIBLE && fullscreenDialog.alternateView != null) {
            AppUtils.slideViews(fullscreenRoot, fullscreenDialog.alternateView, false);
        }
    }

    public final void dismissWithError(final VerificationState.ErrorResult initialState) {
        hideKeyboard();
        // Always passes false, so an error dismissed by the back key or the panel button never
        // asks the fragment to dismiss on success.
        notifyResult(((RollbackError) initialState).cmmError, false);
    }

    public final void notifyResult(CMMError error, boolean shouldDismissOnSuccess) {
        // Both branches call handleError with the same value as shouldDismissOnSuccess, so the
        // call matches passing the flag straight through.
        if (!shouldDismissOnSuccess) {
            ((SMSChallengeFragment) onInsertCompleteListener).handleError(error, false);
        }else{
            ((SMSChallengeFragment) onInsertCompleteListener).handleError(error, true);
        }
    }
}

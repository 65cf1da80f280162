/*
 * Collects a username and password for an adhesion form and checks them before handing the updated
 * form to the host activity. onCreate reads the dni, birth date, names, a full-name flag and the
 * AdhesionForm from the arguments, and onAttach requires the host to implement
 * GenerateUserAndPassListener. onCreateView wires the buttons and the four input layouts.
 * validateForm marks every failing field and, only when all checks pass, copies the credentials
 * into a rebuilt AdhesionForm and sends it to the listener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.adhesion.$AutoValue_AdhesionForm;
import ar.bramevan.custom.adhesion.AdhesionForm;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomTextInputLayout;

import java.util.regex.Pattern;

public class GenerateUserAndPassFragment extends Fragment {

    /**
     * These are the Bundle keys read in onCreate. The AdhesionForm uses the literal key
     * "adhesionForm" instead of a constant.
     */
    public static final String DNI = "dni";
    public static final String S_BIRTH_DATE_FORMAT = "sBirthDateFormat";
    public static final String FIRST_NAME = "firstName";
    public static final String LAST_NAME = "lastName";
    public static final String VALIDATE_FULL_NAME = "validateFullName";

    public AdhesionForm mAdhesionForm;
    public String dni;
    public String sBirthDateFormat;
    public String firstName;
    public String lastName;
    /**
     * Kept as a string; the name check runs only when it equals "true" exactly.
     */
    public String validateFullName;

    /**
     * This is the host activity. It is set in onAttach and cleared in onDetach, so the click
     * handlers reach it only while the fragment is attached.
     */
    public GenerateUserAndPassListener mListener;
    public CustomTextInputLayout username1;
    public CustomTextInputLayout username2;
    public CustomTextInputLayout password1;
    public CustomTextInputLayout password2;

    public GenerateUserAndPassFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null, but validateForm relies on dni and
        // mAdhesionForm being set.
        if (getArguments() != null) {
            dni = getArguments().getString(DNI);
            sBirthDateFormat = getArguments().getString(S_BIRTH_DATE_FORMAT);
            firstName = getArguments().getString(FIRST_NAME);
            lastName = getArguments().getString(LAST_NAME);
            validateFullName = getArguments().getString(VALIDATE_FULL_NAME);
            mAdhesionForm = getArguments().getParcelable("adhesionForm");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here at attach time surfaces a wrong host at once, rather than at the first
        // click.
        if (context instanceof GenerateUserAndPassListener) {
            mListener = (GenerateUserAndPassListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnGenerateUserAndPassFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_generate_user_and_pass, container, false);
        CustomFontButton firstBtn = view.findViewById(R.id.btn_skip);
        CustomFontButton secondBtn = view.findViewById(R.id.btn_go_back);

        // Each click is reported to the click tracking around the handler
        firstBtn.setOnClickListener(v -> {
            ClickTracker.enter(v);
            try {
                mListener.onGoBack();
            } finally {
                ActionTracker.leave(ActionTracker.Action.Clicked);
            }
        });
        firstBtn.setOnClickListener(v -> {
            ClickTracker.enter(v);
            try {
                validateForm();
            } finally {
                ActionTracker.leave(ActionTracker.Action.Clicked);
            }
        });
        secondBtn.setOnClickListener(v -> {
            ClickTracker.enter(v);
            try {
                mListener.onGoBack();
            } finally {
                ActionTracker.leave(ActionTracker.Action.Clicked);
            }
        });

        // The layouts are stored in fields because validateForm and checkRequiredField read them
        // on each click.
        username1 = view.findViewById(R.id.et_username);
        username2 = view.findViewById(R.id.et_confirm_username);
        password1 = view.findViewById(R.id.et_password);
        // The pattern ^[\S]+$ matches only non-empty text that contains no whitespace.
        password1.setValidCharsRegex("^[\\S]+$");
        password2 = view.findViewById(R.id.et_confirm_password);
        password2.setValidCharsRegex("^[\\S]+$");

        return view;
    }

    private void validateForm() {
        // Errors from the previous attempt are cleared first, so only the current failures are
        // shown.
        username1.setError(null);
        username2.setError(null);
        password1.setError(null);
        password2.setError(null);

        // Every field is checked even after an earlier failure, so all errors appear at once.
        // success only records whether any check failed.
        boolean success = true;
        if (checkRequiredField(username1)) {
            if (username1.getEditText() != null) {
                String usuario = CommonHelpers.getEditTextValue(username1);
                // The length bounds are inclusive: a 7-character name fails, while names of 8 to
                // 100 characters pass.
                if (usuario.length() < 8 || usuario.length() > 100) {
                    username1.setError(getString(R.string.forgot_credentials_enrolment_error_user_length));
                    success = false;
                }
            }
        } else {
            success = false;
        }
        if (checkRequiredField(username2)) {
            // The check compares the text content of both fields. A mismatch is reported only when
            // username2 passed the required-field check.
            if (username2.getEditText() != null && username1.getEditText() != null &&
                    !android.text.TextUtils.equals(username1.getEditText().getText(), username2.getEditText().getText())) {
                success = false;
                username2.setError(getString(R.string.forgot_credentials_enrolment_usernames_not_match_error));
            }
        } else {
            success = false;
        }

        // Password1.
        if (checkRequiredField(password1)) {
            String passwordStr = CommonHelpers.getEditTextValue(password1);
            if (AppUtils2.hasRepeatedChars(passwordStr)) {
                success = false;
                password1.setError(getString(R.string.forgot_credentials_enrolment_repeated_number_error));
            } else if (AppUtils2.hasSequentialDigits(passwordStr)) {
                success = false;
                password1.setError(getString(R.string.forgot_credentials_enrolment_correlative_number_error));
            } else if (!Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z \u00f1\u00d1])([\\S]+)$").matcher(passwordStr).find()) {
                success = false;
                password1.setError(getString(R.string.forgot_credentials_enrolment_no_valid_password_error_with_special));
            } else if (passwordStr.length() < 8 || passwordStr.length() > 16) {
                success = false;
                password1.setError(getString(R.string.forgot_credentials_enrolment_error_pass_length));
            } else {
                // This check is skipped when the username is empty, because every string contains
                // the empty string.
                String usernameStr = CommonHelpers.getEditTextValue(username1);
                if (!TextUtils.isEmpty(usernameStr) && passwordStr.contains(usernameStr)) {
                    success = false;
                    password1.setError(getString(R.string.forgot_credentials_enrolment_pass_username_similar_error));
                } else if (AppUtils2.containsDateDigits(passwordStr, DateUtils.formatServiceDateToDisplay(sBirthDateFormat)) ||
                        passwordStr.contains(dni)) {
                    success = false;
                    password1.setError(getString(R.string.forgot_credentials_enrolment_pass_dni_birth_date_same_error));
                } else if ("true".equals(validateFullName) &&
                        AppUtils2.containsAnyWord(passwordStr, firstName + " " + lastName)) {
                    success = false;
                    password1.setError(getString(R.string.forgot_credentials_enrolment_first_name_last_name_password_error));
                }
            }
        } else {
            success = false;
        }

        // Password2.
        if (checkRequiredField(password2)) {
            // password2 is compared with password1's text even when password1 failed its own
            // rules, so both fields can show errors together.
            if (!android.text.TextUtils.equals(password2.getEditText().getText(),
                    password1.getEditText().getText())) {
                success = false;
                password2.setError(getString(R.string.forgot_credentials_enrolment_passwords_not_match_error));
            }
        } else {
            success = false;
        }

        if (success) {
            String usuario = CommonHelpers.getEditTextValue(username1);
            String password = CommonHelpers.getEditTextValue(password1);
            // User and password have no abstract setters; they are set on the generated builder.
            $AutoValue_AdhesionForm.Builder formBuilder = ($AutoValue_AdhesionForm.Builder) mAdhesionForm.toBuilder();
            formBuilder.user = usuario;
            formBuilder.pass = password;
            AdhesionForm updatedAdhesionForm = formBuilder.build();
            // The field is replaced, so a later submit starts from a form that already holds the
            // credentials.
            mAdhesionForm = updatedAdhesionForm;
            mListener.onUserAndPassGenerated(updatedAdhesionForm);
        }
    }

    /**
     * Returns false and sets the empty-field error only when the layout has an EditText whose text
     * is empty. A layout with no EditText counts as filled.
     */
    public final boolean checkRequiredField(CustomTextInputLayout editText) {
        boolean success = true;
        if (editText.getEditText() != null && CommonHelpers.isLayoutTextEmpty(editText)) {
            editText.setError(getString(R.string.registration_general_error_field_empty));
            success = false;
        }
        return success;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface GenerateUserAndPassListener {
        void onUserAndPassGenerated(AdhesionForm adhesionForm);
        void onGoBack();
    }

}

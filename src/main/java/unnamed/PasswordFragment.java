/*
 * Fragment with two password fields whose confirm button runs validatePasswords. Only when that
 * succeeds is the first password sent to the host through PasswordListener. The first password
 * must be present and exactly 6 characters. It must also have no character that occurs three or
 * more times and pass the AppUtils2 checks for sequential digits, repeated characters and birth
 * date digits. The second field must match the first. The host must implement PasswordListener,
 * which onAttach enforces.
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

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomTextInputLayout;

public class PasswordFragment extends Fragment {

    public PasswordListener mListener;
    /**
     * Both are assigned in onCreateView, and validatePasswords reads them, so validation needs the
     * view.
     */
    public CustomTextInputLayout password1;
    public CustomTextInputLayout password2;

    @SuppressWarnings("FeatureEnvy")
    public static boolean validatePasswords(final PasswordFragment pf) {
        // isValid collects failures of the required and match checks, and isValidPassword1
        // collects the rule checks on the first field. The two are merged at the end.
        boolean isValid = true;
        final boolean isValidPassword1;
        boolean isValidPassword2 = true;

        // Clearing both errors first means only messages from this run remain visible.
        pf.password1.setError(null);
        pf.password2.setError(null);

        if (pf.validateField(pf.password1)) {
            final String password = CommonHelpers.getEditTextValue(pf.password1);

            // Any length other than 6 skips every rule check and shows the length error instead.
            if (password.length() == 6) {

                boolean hasRepeatedDigits = false;

                // For each position i, counts later occurrences of the same character, and two
                // more means it appears at least three times. Example: "112131" at i=0 finds '1'
                // at 1 and 3, so it is rejected. "112233" finds each character only once more and
                // passes.
                for (int i = 0; i < password.length(); i++) {

                    int digitRepeat = 0;
                    int currentPosition = i;

                    // Looks for further occurrences of the same character after position i
                    do {

                        currentPosition = password.indexOf(password.charAt(i), currentPosition + 1);

                        // The search starts at i+1 (at least 1), so any index found is at least 1.
                        // A test of > 0 therefore means "found", and -1 ends the loop.
                        if (currentPosition > 0) {
                            digitRepeat++;
                        }

                        if (digitRepeat >= 2) {
                            hasRepeatedDigits = true;
                            break;
                        }
                    } while (currentPosition > 0);

                    if (hasRepeatedDigits) {
                        break;
                    }
                }

                // The rules are checked in order, and only the first failing rule sets its
                // message.
                if (hasRepeatedDigits) {
                    isValidPassword1 = false;
                    pf.password1.setError(pf.getString(R.string.login_password_error_less_3_same_digit));
                } else if (AppUtils2.hasSequentialDigits(password)) {
                    isValidPassword1 = false;
                    pf.password1.setError(pf.getString(R.string.login_password_error_more_2_sequential_digits));
                } else if (AppUtils2.hasRepeatedChars(password)) {
                    isValidPassword1 = false;
                    pf.password1.setError(pf.getString((R.string.login_password_error_same_and_sequence_digit)));
                } else if (AppUtils2.containsDateDigits(password, DateFormatter.format(LoginHelper.getBirthDate()))) {
                    isValidPassword1 = false;
                    pf.password1.setError(pf.getString((R.string.login_password_error_birth_day_date)));
                } else {
                    isValidPassword1 = true;
                }

            } else {
                isValidPassword1 = false;
                pf.password1.setError(pf.getString(R.string.error_field_length_must_be_6));
            }

        } else {
            // validateField has already set the required error for an empty field.
            isValid = false;
            isValidPassword1 = false;
        }

        if (pf.validateField(pf.password2)) {

            if (!TextUtils.equals(pf.password2.getEditText().getText(), pf.password1.getEditText().getText())) {
                isValid = false;
                isValidPassword2 = false;
                pf.password2.setError(pf.getString(R.string.error_password_is_not_equals));
            }

        } else {
            isValid = false;
            isValidPassword2 = false;
        }

        // When the second field passes, the result is the first field's rule outcome. Example: a
        // 5-character first password matched by the second leaves isValid true until here, and
        // then it becomes false.
        if(isValidPassword2) {
            isValid = isValidPassword1;
        }

        return isValid;
    }

    /**
     * Returns false and sets the required error only when the layout has an EditText whose text is
     * empty. A layout with no EditText counts as valid.
     */
    public final boolean validateField(final CustomTextInputLayout editText) {

        boolean isValid = true;

        if (editText.getEditText() != null) {
            if (CommonHelpers.isLayoutTextEmpty(editText)) {
                isValid = false;
                editText.setError(getString(R.string.error_field_required));
            }
        }

        return isValid;
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        if (context instanceof PasswordListener) {
            mListener = (PasswordListener) context;
        } else {
            throw new RuntimeException(CommonHelpers.appendContextAndString(
                    context, new StringBuilder(), " must implement OnPhoneKeyGenerationFragmentInteractionListener"));
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.password_fragment, container, false);
        final CustomFontButton confirmBtn = (CustomFontButton) view.findViewById(R.id.continuar_btn);
        // The listener is set before password1 and password2 are assigned. Clicks can only arrive
        // after onCreateView returns, and by then both are set.
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                if (validatePasswords(PasswordFragment.this)) {
                    mListener.onPasswordSubmitted(password1.getEditText().getText().toString());
                }
            }
        });

        password1 = (CustomTextInputLayout) view.findViewById(R.id.password1_input);
        // The pattern matches only strings of one or more non-whitespace characters.
        password1.setValidCharsRegex("^[\\S]+$");
        password2 = (CustomTextInputLayout) view.findViewById(R.id.password2_input);
        password2.setValidCharsRegex("^[\\S]+$");

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached host is no longer referenced.
        mListener = null;
    }

    public interface PasswordListener {
        void onPasswordSubmitted(String password1);
    }

}

/*
 * Recomputes the InputPhoneFragment's phone validity after each edit and then refreshes its
 * continue button.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.onboarding.fragment.InputPhoneFragment;

import com.google.android.material.textfield.TextInputLayout;

import org.jetbrains.annotations.Nullable;

/**
 * Text watcher that updates the fragment's phone validity flag and its continue button.
 */
public final class PhoneTextWatcher2 implements TextWatcher {

    public final InputPhoneFragment fragment;


    public PhoneTextWatcher2(final InputPhoneFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(@Nullable final CharSequence sequence,
                                  final int start, final int count, final int after) { }

    @Override
    public void onTextChanged(@Nullable final CharSequence sequence,
                 final int start, final int before, final int count) { }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void afterTextChanged(@Nullable final Editable editable) {

        // The checked number is the edited text, then "15", then the current contents of
        // textInputPhoneNumber; edited text "11" with field "23456789" gives "111523456789". A
        // null editable becomes "null" through String.valueOf.
        fragment.isValidPhone = PhoneInputFilters.Companion
                .isValidArgentinePhone(String.valueOf(editable) + "15"
                + ((TextInputLayout)fragment.findViewCached(R.id.textInputPhoneNumber)).getEditText().getText());
        // This runs after the flag is stored, so the button reflects the new result.
        fragment.updateContinueButton();
    }
}

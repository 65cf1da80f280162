/*
 * Revalidates the phone number on every edit: the fragment's isValidPhone flag is recomputed from
 * the area code field and the typed number, then the fragment refreshes its continue button. The
 * other two TextWatcher callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.onboarding.fragment.InputPhoneFragment;

import com.google.android.material.textfield.TextInputLayout;

import org.jetbrains.annotations.Nullable;

public final class PhoneTextWatcher implements TextWatcher {
   public final InputPhoneFragment fragment;

   public PhoneTextWatcher(InputPhoneFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public void afterTextChanged(@Nullable Editable editable) {
      InputPhoneFragment target = this.fragment;
      PhoneInputFilters.Companion filters = PhoneInputFilters.Companion;
      EditText areaEditText = ((TextInputLayout)this.fragment.findViewCached(R.id.textInputPhoneArea)).getEditText();
      // area code, "15" and the typed number are validated as one string
      target.isValidPhone = filters.isValidArgentinePhone(areaEditText.getText() + "15" + editable);
      // Runs after the flag is written so the button state reflects this edit; a null editable
      // would be validated as the text "null".
      this.fragment.updateContinueButton();
   }

   @Override
   public void beforeTextChanged(@Nullable CharSequence sequence, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(@Nullable CharSequence sequence, int start, int before, int count) {
   }
}

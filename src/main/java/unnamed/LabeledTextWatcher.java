package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.microblink.blinkid.view.blinkcard.LabeledEditText;

public final class LabeledTextWatcher implements TextWatcher {

    public LabeledTextWatcher(LabeledEditText editText) {
        this.textField = editText;
    }

    public final LabeledEditText textField;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) { }

    /**
     * Runs after every edit and resets the icon from the CardBrand that LabeledEditText.getIssuer reports;
     * the two earlier callbacks do nothing.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        CardBrand cardType = LabeledEditText.getIssuer(this.textField);
        this.textField.cardTypeImage.setImageResource(JsonUtils.getCardIssuerIcon(cardType));
    }
}

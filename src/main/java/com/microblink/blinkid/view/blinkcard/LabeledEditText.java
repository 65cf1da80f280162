/*
 * A vertical form field that combines a label, a text box, an error line, a divider and an
 * optional card-brand icon, and keeps their colors in step with focus and validation. A
 * ValidatedTextWatcher checks the text, and its results go to one listener that records
 * validationState, shows or hides the error text and recolors the divider and label. Gaining focus
 * paints the focus color and clears the error, while losing focus recolors and revalidates.
 * setupValidation picks the validator and input filters for each PaymentFieldType, and setStrings
 * must supply the error texts before any failing result is shown.
 */
package com.microblink.blinkid.view.blinkcard;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.microblink.blinkid.activity.edit.BlinkCardEditStrings;
import com.microblink.blinkid.entities.recognizers.blinkcard.BlinkCardUtils;
import com.microblink.blinkid.library.R;

import java.util.Locale;

import unnamed.BlinkIdLayouts;
import unnamed.CardBrand;
import unnamed.CardNumberValidator;
import unnamed.CardValidationStatus;
import unnamed.ContainerValueRunnable;
import unnamed.DefaultTextValidator;
import unnamed.ExpiryDateValidator;
import unnamed.IbanTextValidator;
import unnamed.JsonUtils;
import unnamed.LabeledTextWatcher;
import unnamed.PaymentFieldType;
import unnamed.SecurityCodeValidator;
import unnamed.ValidatedTextWatcher;

public class LabeledEditText extends LinearLayout {

    /**
     * Kept so the focus listener can check whether an owning Activity is finishing before it
     * touches colors or the keyboard.
     */
    public final Context context;
    public final TextView labelView;
    public final TextView errorView;
    public final AppCompatEditText editText;
    public final View divider;
    public final AppCompatImageView cardTypeImage;

    /**
     * The four colors are read once from theme attributes at construction; updateDividerColor and
     * updateLabelColor apply them with focus taking priority over error, and error over the normal
     * color.
     */
    @ColorInt
    public final int errorColor;
    @ColorInt
    public final int focusColor;
    @ColorInt
    public final int dividerColor;
    @ColorInt
    public final int labelColor;

    public BlinkCardEditStrings strings;
    public ValidatedTextWatcher validator;
    /**
     * Last result passed to validationListener; it starts as VALID so a new field shows no error
     * colors.
     */
    public CardValidationStatus validationState = CardValidationStatus.VALID;
    /**
     * Built by setFieldValidator and replaced on each call; the focus listener and validate() both
     * report through it.
     */
    public ValidatedTextWatcher.Listener validationListener;

    public LabeledEditText(@NonNull Context context) {
        this(context, null);
    }

    public LabeledEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabeledEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);

        // Children are inflated into this layout itself, so the findViewById calls below find them
        // among its own children.
        inflate(context, BlinkIdLayouts.labeledEditTextLayout, this);

        labelView = findViewById(R.id.tvLabel);
        errorView = findViewById(R.id.tvError);
        editText = findViewById(R.id.etValue);
        divider = findViewById(R.id.divider);
        cardTypeImage = findViewById(R.id.cardTypeImg);

        this.errorColor = JsonUtils.getColorFromAttribute(context, R.attr.mb_blinkcardEditErrorColor);
        this.focusColor = JsonUtils.getColorFromAttribute(context, R.attr.colorAccent);
        this.dividerColor = JsonUtils.getColorFromAttribute(context, R.attr.mb_blinkcardEditDividerColor);
        this.labelColor = JsonUtils.getColorFromAttribute(context, R.attr.mb_blinkcardEditLabelTextColor);

        final View containerValue = findViewById(R.id.containerValue);
        // Posted, so the runnable runs on the UI thread after the constructor has returned rather
        // than during inflation.
        containerValue.post(new ContainerValueRunnable(this, containerValue));

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus switches to the focus color and reports VALID to the listener,
                // which hides any error while the user edits.
                if (hasFocus) {
                    boolean validContext = true;
                    if (LabeledEditText.this.context instanceof Activity) {
                        Activity activity = (Activity) LabeledEditText.this.context;
                        // A finishing Activity is skipped, so no recoloring or keyboard request is
                        // made for a closing screen.
                        validContext = !activity.isFinishing();
                    }
                    if (validContext) {
                        updateDividerColor();
                        updateLabelColor();
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                        validationListener.onValidationResult(CardValidationStatus.VALID);
                    }
                } else {
                    // Losing focus recolors and then revalidates, so an error only appears once
                    // the user leaves the field.
                    refreshAll(LabeledEditText.this);
                }
            }
        });

        // Installed here so validationListener is non-null before the focus listener can fire;
        // setupValidation may later install another validator.
        setFieldValidator(new DefaultTextValidator());

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On Done, focus moves to the parent and the keyboard is hidden; returning false
                // leaves the action unconsumed, so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    editText.clearFocus();
                    ((View) getParent()).requestFocus();

                    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                return false;
            }
        });

        // Text direction follows the locale; gravity is set to the locale's leading side.
        editText.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
            editText.setGravity(Gravity.LEFT);
        } else {
            editText.setGravity(Gravity.RIGHT);
        }
    }

    private void setFieldValidator(ValidatedTextWatcher validator) {
        this.validator = validator;
        // Added as a text watcher so it sees every edit; each call adds a new watcher and does not
        // remove earlier ones.
        editText.addTextChangedListener(validator);
        this.validationListener = new ValidatedTextWatcher.Listener() {

            @Override
            public void onValidationResult(@NonNull final CardValidationStatus result) {
                // Null for VALID and for any status without a mapped text, which hides the error
                // line.
                String errorMessage = errorMessageFor(LabeledEditText.this, result);

                validationState = result;
                if (errorMessage != null) {
                    errorView.setVisibility(View.VISIBLE);
                    errorView.setText(errorMessage);
                } else {
                    errorView.setVisibility(View.GONE);
                }
                updateDividerColor();
                updateLabelColor();
            }
        };
        validator.setListener(validationListener);
    }

    public String getValue() {
        return editText.getText().toString();
    }

    public final boolean validate() {
        // Runs the current validator on the raw text and sends the result through the same
        // listener the watcher uses, so the view updates just as it does after an edit.
        CardValidationStatus result = validator.validate(editText.getText().toString());

        validationListener.onValidationResult(result);

        return result == CardValidationStatus.VALID;
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setImeOptions(int imeOptions) {
        editText.setImeOptions(imeOptions);
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }

    public void setStrings(BlinkCardEditStrings strings) {
        this.strings = strings;
    }

    public void setValue(String value) {
        // The value passes through the validator's format before display, and setText then
        // triggers the attached text watchers with the formatted text.
        String correctValue = validator.format(value);
        editText.setText(correctValue);
    }

    public static CardBrand getIssuer(LabeledEditText edit) {
        return edit.getCardIssuer();
    }

    public void setupValidation(@NonNull PaymentFieldType fieldType) {
        // Each case that calls setFilters replaces the whole filter list; OWNER keeps the filters
        // and DefaultTextValidator from construction, and REQUIRED_FIELD keeps that validator but
        // gets upper-case input.
        switch (fieldType) {
            case CARD_NUMBER:
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(23)});
                setFieldValidator(new CardNumberValidator());
                // The brand icon is chosen once, from the text present at this moment;
                // LabeledTextWatcher is also attached to the text box and is given this field.
                cardTypeImage.setVisibility(VISIBLE);
                CardBrand brand = getCardIssuer();
                cardTypeImage.setImageResource(JsonUtils.getCardIssuerIcon(brand));
                editText.addTextChangedListener(new LabeledTextWatcher(this));
                break;

            case IBAN:
                editText.setFilters(new InputFilter[]{
                        new InputFilter.AllCaps(),
                        new InputFilter.LengthFilter(40)
                });
                setFieldValidator(new IbanTextValidator());
                break;

            case REQUIRED_FIELD:
                editText.setFilters(new InputFilter[]{
                        new InputFilter.AllCaps(),
                });
                break;

            case OWNER:
                break;

            case EXPIRY_DATE:
                setFieldValidator(new ExpiryDateValidator());
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

                break;

            case CVV:
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                setFieldValidator(new SecurityCodeValidator());
                break;
        }
    }

    /**
     * Every error status reads a field of strings, so setStrings must have been called before such
     * a status arrives; VALID and unmapped statuses give null.
     */
    public static String errorMessageFor(LabeledEditText edit, CardValidationStatus result) {
        String errorMessage = null;
        switch (result) {
            case INVALID_CARD_NUMBER:
                errorMessage = edit.strings.errorInvalidCardNumber;
                break;
            case INVALID_EXPIRY_DATE:
                errorMessage = edit.strings.errorInvalidDate;
                break;
            case CARD_EXPIRED:
                errorMessage = edit.strings.errorCardExpired;
                break;
            case REQUIRED_FIELD_MISSING:
                errorMessage = edit.strings.errorRequiredFieldMissing;
                break;
            case INVALID_IBAN:
                errorMessage = edit.strings.errorInvalidIban;
                break;
            case INVALID_SECURITY_CODE:
                errorMessage = edit.strings.errorInvalidSecurityCode;
                break;
            case VALID:
                default:
                    // do nothing - errorMessage == null
            break;
        }
        return errorMessage;
    }

    /**
     * Focus overrides validation state, so a focused field never shows the error color even when
     * validationState is not VALID.
     */
    public final void updateDividerColor() {
        if (editText.hasFocus()) {
            divider.setBackgroundColor(focusColor);
        } else {
            if (validationState != CardValidationStatus.VALID) {
                divider.setBackgroundColor(errorColor);
            } else {
                divider.setBackgroundColor(dividerColor);
            }
        }
    }

    public final void updateLabelColor() {
        if (editText.hasFocus()) {
            labelView.setTextColor(focusColor);
        } else {
            if (validationState != CardValidationStatus.VALID) {
                labelView.setTextColor(errorColor);
            } else {
                labelView.setTextColor(labelColor);
            }
        }
    }

    /**
     * Colors are updated before validate(), and validate() updates them again through the listener
     * once the new validationState has been stored.
     */
    public static void refreshAll(LabeledEditText edit) {
        edit.updateDividerColor();
        edit.updateLabelColor();
        edit.validate();
    }

    private CardBrand getCardIssuer() {
        // Spaces are removed so that formatted input such as "1234 5678" reaches the native prefix
        // check as "12345678".
        String inputCardNumber = editText.getText().toString().replaceAll(" ", "");
        // The native result is used as an index into CardBrand's declaration order, so that order
        // must match the numbering the native call returns.
        return CardBrand.values()[BlinkCardUtils.determineIssuerFromCardNumberPrefixNative(inputCardNumber)];
    }
}

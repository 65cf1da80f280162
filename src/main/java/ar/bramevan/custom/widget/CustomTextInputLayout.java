/*
 * Text input layout that sets up its child EditText the first time it is drawn. It clears errors
 * on touch and focus, hides the keyboard on Done, filters input through REGEX, can block copy and
 * paste, and attaches textWatcher. The watcher undoes changes flagged as pastes and, in decimal
 * mode, enforces integer and decimal digit limits, turning a typed comma into '.'.
 * setDecimalMaxLength creates decimalFormat, which setIntegerMask, setDecimalMask and
 * setFinalInputValue require, so it has to be called first. Programmatic edits detach the watcher
 * first so they are not reverted or revalidated.
 */
package ar.bramevan.custom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import ar.bramevan.R;

import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import unnamed.CommonHelpers;
import unnamed.CopyPasteBlocker;

public class CustomTextInputLayout extends TextInputLayout {

    /**
     * Values are normalized to PUNTO before validation and BigDecimal parsing; COMA is accepted as
     * an alternative separator while typing.
     */
    public static final Character PUNTO = '.';
    public static final Character COMA = ',';

    // Caracteres especiales aceptados $¿? /()+[]¡!@.-,_*:
    public static final String REGEX = "[a-zA-Z0-9ñÑáéíóúÁÉÍÓÚ$¿? /\\(\\)\\+\\[\\]¡!@\\.\\-,_\\*\\:]+";

    /**
     * These hold the caller's listeners, because the overridden setters store them instead of
     * attaching them; the EditText listeners installed in onDraw forward to them.
     */
    public View.OnTouchListener onTouchListener;
    public View.OnFocusChangeListener onFocusChangeListener;
    /**
     * Stays false with the one-argument constructor; initAttributes sets it from the first
     * styleable attribute, defaulting to true.
     */
    public boolean disableCopyAndPaste;

    /**
     * Para mascara decimal
     */
    public DecimalFormat decimalFormat;
    /**
     * Taken from decimalFormat in setDecimalMaxLength; the mask methods edit this object.
     */
    public DecimalFormatSymbols decimalFormatSymbols;

    /**
     * Null means no grouping; setIntegerMask sets it to null when given an empty separator.
     */
    public Character thousandSeparator;
    public Character decimalSeparator = PUNTO;

    /**
     * Upper bounds on the number of characters before and after the point; validateDecimalInput
     * checks them in the watcher.
     */
    public int maxLengthIntegers = 10;
    public int maxLengthDecimals = 2;

    /**
     * Becomes true only after setDecimalMaxLength is called with a positive length; it gates the
     * decimal checks in afterTextChanged.
     */
    public boolean isDecimal = false;

    /**
     * Set right after a comma is replaced in afterTextChanged and cleared by the next character
     * that is not replaced.
     */
    public boolean modifique = false;

    public CustomTextInputLayout(Context context) {
        super(context);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The one-argument constructor skips this, leaving the thousand separator null and
        // disableCopyAndPaste false.
        initAttributes(context, attrs);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Resets both separators and reads attribute index 0 as disableCopyAndPaste; the finally block
     * recycles the TypedArray even if reading throws.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        setErrorTextAppearance(R.style.tiButton);
        decimalSeparator = PUNTO;
        thousandSeparator = COMA;
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.CustomTextInputLayout,
                0,
                0
        );
        try {
            disableCopyAndPaste = a.getBoolean(0, true);
        } finally {
            a.recycle();
        }
    }

    @Override
    public void setError(@Nullable CharSequence error) {
        // Error display is turned off first, so setError(null) also removes the error area; a
        // message is then passed to TextInputLayout.setError.
        setErrorEnabled(false);
        super.setError(error);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The setup runs once, on the first draw, since the child EditText is not yet attached
        // when the constructors run.
        if (!ready) {
            ready = true;

            if (getEditText() != null) {
                // The layout labels its EditText, uses the hint as its description and gives up
                // focus so that focus lands on the field.
                setLabelFor(this.getEditText().getId());
                setContentDescription(this.getHint());
                setFocusable(false);
                setFocusableInTouchMode(false);
            }

            if (getEditText() != null) {
                // Clears the error, forwards the touch and returns false, so the EditText still
                // handles the touch for cursor and keyboard.
                this.getEditText().setOnTouchListener((view, motionEvent) -> {
                    setError(null);
                    if (onTouchListener != null)
                        onTouchListener.onTouch(view, motionEvent);
                    return false;
                });

                this.getEditText().setOnFocusChangeListener((view, hasFocus) -> {
                    if (hasFocus)
                        setError(null);
                    if (onFocusChangeListener != null)
                        onFocusChangeListener.onFocusChange(view, hasFocus);
                });

                // Done hides the keyboard, clears focus and consumes the action; any other action
                // returns false so default handling proceeds.
                this.getEditText().setOnEditorActionListener((view, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        InputMethodManager imm = (InputMethodManager) view.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        CustomTextInputLayout.this.getEditText().clearFocus();
                        return true;
                    }
                    return false;
                });

                // Removing the watcher before adding it keeps it from being attached twice.
                this.getEditText().removeTextChangedListener(textWatcher);
                this.getEditText().addTextChangedListener(textWatcher);
            }

            setValidCharsRegex(REGEX);

            if (disableCopyAndPaste && getEditText() != null) {
                getEditText().setLongClickable(false);
                getEditText().setCustomSelectionActionModeCallback(new CopyPasteBlocker(this));
            }
        }
    }

    /**
     * Setea el tipo de entrada que permitira el InputText
     *
     * @param validCharsRegex
     */
    public void setValidCharsRegex(final String validCharsRegex) {
        // Adds a filter that accepts an insertion only if all of it matches. Typing "a" is kept,
        // while pasting "ab#" is rejected whole because '#' is not in the set. Deletions arrive as
        // an empty source and pass. Each call adds another filter.
        addFilter(new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if (source.equals("")) {
                    return source;
                }

                if (source.toString().matches(validCharsRegex)) {
                    return source;
                }

                return "";
            }
        });
    }

    /**
     * The layout itself gets no touch listener; the lambda set in onDraw reads this field at event
     * time, so a listener set before or after the first draw is used either way.
     */
    @Override
    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener;
    }

    public boolean ready = false;

    /**
     * Appends the filter to a new array: [LengthFilter(5)] plus a regex filter becomes
     * [LengthFilter(5), regex]. A LengthFilter instead replaces an existing one in the array
     * returned by getFilters and returns without calling setFilters. Nothing happens if there is
     * no EditText.
     */
    public void addFilter(InputFilter inputFilter) {
        if(getEditText() != null) {
            InputFilter[] modifiedFilters = null;
            if (getEditText().getFilters() != null && getEditText().getFilters().length != 0) {
                int oldSize = 0;
                if (inputFilter instanceof InputFilter.LengthFilter) {
                    int indexToChange = -1;
                    if (this.getEditText() != null) {
                        for (int i = 0; i < this.getEditText().getFilters().length; i++) {
                            if (this.getEditText().getFilters()[i] instanceof InputFilter.LengthFilter) {
                                indexToChange = i;
                                break;
                            }
                        }
                    }
                    if (indexToChange != -1) {
                        this.getEditText().getFilters()[indexToChange] = inputFilter;
                        return;
                    }
                }

                oldSize = this.getEditText().getFilters().length;
                modifiedFilters = new InputFilter[oldSize + 1];
                System.arraycopy(this.getEditText().getFilters(), 0, modifiedFilters, 0, oldSize);
                modifiedFilters[oldSize] = inputFilter;
            } else {
                modifiedFilters = new InputFilter[1];
                modifiedFilters[0] = inputFilter;
            }
            this.getEditText().setFilters(modifiedFilters);
        }
    }

    public void clearInput() {
        if(getEditText() != null) {
            // The watcher is detached so that clearing is neither undone as a paste nor validated.
            this.getEditText().removeTextChangedListener(textWatcher);
            this.getEditText().getText().clear();
            this.getEditText().addTextChangedListener(textWatcher);
        }
    }

    public void setIntegerMaxLength(int length) {
        // Non-positive lengths are ignored, keeping the previous limit (10 by default).
        if(length > 0)
            this.maxLengthIntegers = length;
    }

    public void setDecimalMaxLength(int length) {
        // A new DecimalFormat is created on every call, dropping earlier mask settings. With a
        // positive length, the minimum and maximum fraction digits are both set to it, so with
        // length 2 the value 12.5 formats with "50" as its decimals. A non-positive length leaves
        // isDecimal unchanged.
        decimalFormat = new DecimalFormat();
        decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();

        if(length > 0) {
            isDecimal = true;
            decimalFormat.setDecimalSeparatorAlwaysShown(true);
            decimalFormat.setMaximumFractionDigits(length);
            decimalFormat.setMinimumFractionDigits(length);
            maxLengthDecimals = length;
        } else {
            decimalFormat.setDecimalSeparatorAlwaysShown(false);
        }
    }

    private void setIntegerMask(String separator) {
        if(!TextUtils.isEmpty(separator)) {
            // Only the first character of the separator is used, and grouping is done in blocks of
            // three.
            thousandSeparator = separator.charAt(0);
            decimalFormatSymbols.setGroupingSeparator(thousandSeparator);
            decimalFormat.setGroupingSize(3);
            decimalFormat.setGroupingUsed(true);
        } else {
            thousandSeparator = null;
            decimalFormat.setGroupingUsed(false);
        }
    }

    private void setDecimalMask(String separator) {
        if(!TextUtils.isEmpty(separator)) {
            decimalSeparator = separator.charAt(0);
            decimalFormatSymbols.setDecimalSeparator(decimalSeparator);
            // When there is already text, it is reformatted so the new separator shows at once.
            if(getEditText() != null)
                if (!CommonHelpers.isLayoutTextEmpty(CustomTextInputLayout.this))
                    setFinalInputValue(CommonHelpers.getEditTextValue(CustomTextInputLayout.this));
        }
    }

    private void setFinalInputValue(String text) {
        if(getEditText() != null) {
            InputFilter[] inputFilters = getEditText().getFilters();
            // Filters are removed and the watcher detached so the formatted text is neither
            // rejected by REGEX or a length filter nor reverted; both are restored after setText.
            getEditText().removeTextChangedListener(textWatcher);

            getEditText().setFilters(new InputFilter[]{});
            EditText editText = getEditText();
            String result = text;
            try {
                // Only text containing '.' goes through decimalFormat; other numbers use
                // BigDecimal.toString, so "007" becomes "7". On a parse failure the original text
                // is set.
                if (text != null && !text.equals("")) {
                    boolean containsDecimals = text.contains(PUNTO.toString());
                    BigDecimal bigDecimal = new BigDecimal(text);
                    if (containsDecimals) {
                        result = decimalFormat.format(bigDecimal);
                        int i;
                        // Scans back from the end over digits to find the last non-digit, which is
                        // the separator written by the formatter. For "1,234.50", i is 5, integers
                        // is "1,234" and decimals is "50".
                        for (i = result.length(); --i > 0 && Character.isDigit(result.charAt(i)); ) ;
                        // sin separador decimal se deja el valor formateado
                        if (i > 0) {
                            String integers = result.substring(0, i);
                            String decimals = result.substring(i + 1);
                            // Replaces each non-digit in the integer part (index 0 is not checked)
                            // with thousandSeparator. With '.' and ',' as separators, "1,234.50"
                            // becomes "1.234,50".
                            for (int l = integers.length(); --l > 0; ) {
                                char c = result.charAt(l);
                                if (!Character.isDigit(c))
                                    integers = integers.replace(c, thousandSeparator);
                            }
                            result = integers + decimalSeparator + decimals;
                        }
                    } else result = bigDecimal.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            editText.setText(result);
            getEditText().setFilters(inputFilters);
            getEditText().addTextChangedListener(textWatcher);
        }
    }

    public TextWatcher textWatcher = new TextWatcher() {
        private String beforeChange = "";
        private boolean dismissChange;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Snapshot used to undo a rejected change in afterTextChanged.
            beforeChange = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // When copy and paste is disabled and the EditText reports isDirty() during the
            // change, the change is marked to be undone.
            dismissChange = disableCopyAndPaste && getEditText() != null && getEditText().isDirty();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if(getEditText() != null) {

                if (dismissChange && getEditText()!=null){
                    // The watcher is detached while the snapshot is restored, so the restore does
                    // not re-enter afterTextChanged.
                    getEditText().removeTextChangedListener(this);
                    s.clear();
                    s.append(beforeChange);
                    getEditText().addTextChangedListener(this);
                }

                // Texts of one character skip the checks, so a lone separator or digit is always
                // kept.
                if(isDecimal && s.length() > 1) {
                    // Both separators map to '.', so "1.234,5" becomes "1.234.5" and fails the
                    // single-point check.
                    final String finalValueToValidate = s.toString()
                            .replace(decimalSeparator, PUNTO)
                            .replace(COMA, PUNTO);

                    // With limits of 10 and 2, typing "123.456" over "123.45" fails because there
                    // are three decimals, and "123.45" is restored.
                    boolean validDecimalInput = validateDecimalInput(finalValueToValidate,
                            maxLengthIntegers,
                            maxLengthDecimals
                    ) && finalValueToValidate.indexOf(PUNTO) == finalValueToValidate.lastIndexOf(PUNTO);

                    if(!validDecimalInput) {
                        getEditText().removeTextChangedListener(this);
                        s.clear();
                        s.append(beforeChange.replace(decimalSeparator, PUNTO));
                        getEditText().addTextChangedListener(this);
                    } else {
                        // A replace swaps one character for one, so the length and "last" stay
                        // valid during the loop.
                        int last = s.length() - 1;
                        for (int i = 0; i <= last; i++) {
                            // A comma typed in a decimal field becomes '.', so "12,5" turns into
                            // "12.5". Filters are lifted and the watcher detached for the replace.
                            if (s.charAt(i) == COMA && s.charAt(i) != decimalSeparator && !modifique) {
                                modifique = true;
                                InputFilter[] inputFilters = s.getFilters();
                                s.setFilters(new InputFilter[]{});
                                getEditText().removeTextChangedListener(this);
                                s.replace(i, i + 1, PUNTO.toString(), 0, PUNTO.toString().length());
                                getEditText().addTextChangedListener(this);
                                s.setFilters(inputFilters);

                            } else modifique = false;
                        }
                    }
                }
            }
        }
    };

    /**
     * Counts the characters before and after the first '.'; "12345.67" gives 5 and 2. Without a
     * point, the whole length is the integer part and the decimal part is 0.
     */
    private boolean validateDecimalInput(String valueToValidate,
                                         int maxWholeDigits,
                                         int maxDecimalDigits){
        int wholeNumberLength;
        int decimalNumberLength = 0;
        if (valueToValidate.indexOf(PUNTO) == -1) {
            wholeNumberLength = valueToValidate.length();
        } else {
            wholeNumberLength = valueToValidate.substring(0,
                    valueToValidate.indexOf(PUNTO))
                    .length();
            decimalNumberLength = valueToValidate.substring(valueToValidate
                            .indexOf(PUNTO) + 1)
                    .length();
        }
        return wholeNumberLength <= maxWholeDigits && decimalNumberLength <= maxDecimalDigits;
    }
}

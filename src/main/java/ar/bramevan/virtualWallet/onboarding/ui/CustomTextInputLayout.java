/*
 * A Material text input layout that wires its inner edit text the first time it draws: it clears
 * errors on touch or focus, hides the keyboard on Done, filters typed characters against a regex
 * and attaches a text watcher. Focus and touch listeners given to the layout are stored and
 * forwarded from the edit text instead. When setDecimalMaxLength is called with a positive count,
 * the watcher keeps amounts within integer and decimal digit limits, allows one decimal point and
 * turns typed commas into points. That method also creates the DecimalFormat and its symbols,
 * which the mask setters need.
 */
package ar.bramevan.virtualWallet.onboarding.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import unnamed.CopyPasteBlocker;

public class CustomTextInputLayout extends TextInputLayout {

    /**
     * Set on the first onDraw so the setup there runs once per instance.
     */
    public boolean ready;
    /**
     * Stored by the overridden setOnFocusChangeListener and called from the edit text's focus
     * listener after any error is cleared.
     */
    public View.OnFocusChangeListener onFocusChangeListener;
    /**
     * Stored by the overridden setOnTouchListener and called from the edit text's touch listener
     * after any error is cleared.
     */
    public View.OnTouchListener onTouchListener;

    /**
     * Characters accepted by the filter installed in onDraw: letters, digits, accented vowels and
     * ñ, space and a set of punctuation; the trailing + needs one or more of them.
     */
    public static final String REGEX = "[a-zA-Z0-9ñÑáéíóúÁÉÍÓÚ$¿? /\\(\\)\\+\\[\\]¡!@\\.\\-,_\\*\\:]+";

    /**
     * The point is the form the watcher checks against: the configured separator and commas are
     * turned into it before lengths are counted.
     */
    public static final Character PUNTO = '.';
    public static final Character COMA = ',';

    /**
     * Null when grouping is off; otherwise the first character of the integer mask.
     */
    public Character thousandSeparator;
    /**
     * Stays a point until setDecimalMask takes the first character of its argument.
     */
    public Character decimalSeparator = PUNTO;

    /**
     * Obtained from decimalFormat in setDecimalMaxLength and null before that call.
     */
    public DecimalFormatSymbols decimalFormatSymbols;

    public DecimalFormat decimalFormat;

    /**
     * Limits applied by checkLength in the watcher; by default 10 integer digits and 2 decimals.
     */
    public int maxLengthIntegers = 10;
    public int maxLengthDecimals = 2;

    /**
     * When true, onDraw blocks long press and the selection menu, and the watcher reverts changes
     * while the edit text reports itself dirty.
     */
    public boolean disableCopyAndPaste;

    public CustomTextInputLayout(Context context) {
        super(context);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * An empty mask changes nothing; otherwise any existing text is rewritten so it shows the new
     * separator.
     */
    private void setDecimalMask(String maskDecimal) {
        if (!TextUtils.isEmpty(maskDecimal)) {
            decimalSeparator = maskDecimal.charAt(0);
            decimalFormatSymbols.setDecimalSeparator(decimalSeparator);
            if (getEditText() != null && !TextUtils.isEmpty(getEditText().getText())) {
                setFinalInputValue(getEditText().getText().toString());
            }
        }
    }

    /**
     * The watcher is detached and the filters cleared during setText, so the watcher does not
     * revert the new text and a length filter does not cut it; both are put back afterwards.
     */
    private void setFinalInputValue(String s) {
        if (getEditText() != null) {

            InputFilter[] lengthFilterUpToY = getEditText().getFilters();
            getEditText().removeTextChangedListener(tw);

            //Se remueve el filtro de largo máximo
            getEditText().setFilters(new InputFilter[]{});

            //En caso de haber borrado todo el texto.
            try {
                // Null or empty input is written back unchanged, which clears the field.
                if (s != null && !s.equals("")) {
                    // Only input with a point goes through the formatter; whole numbers are
                    // written in BigDecimal's plain form, so "007" becomes "7".
                    boolean hasText = s.contains(PUNTO.toString());
                    // Non-numeric text throws here and is caught below, so it is written back as
                    // given.
                    BigDecimal parsed = new BigDecimal(s);
                    if (hasText) {
                        // Example: with two fraction digits and a locale that groups with commas,
                        // "1234.5" becomes "1,234.50", splits into "1,234" and "50", and with '.'
                        // and ',' as separators ends as "1.234,50".
                        s = decimalFormat.format(parsed);
                        int i = s.length();
                        String real = null;
                        String decimals = null;
                        // Split at the last non-digit character (the decimal separator)
                        while (--i > 0) {
                            char c = s.charAt(i);
                            if (!Character.isDigit(c)) {
                                real = s.substring(0, i);
                                decimals = s.substring(i + 1);
                                break;
                            }
                        }
                        if (real != null) {
                            int j = real.length();
                            // real is a prefix of s, so the same positions are read and each
                            // grouping character is swapped for thousandSeparator.
                            while (--j > 0) {
                                char c = s.charAt(j);
                                if (!Character.isDigit(c)) {
                                    real = real.replace(c, thousandSeparator);
                                }
                            }
                            s = new StringBuilder().append(real).append(decimalSeparator).append(decimals).toString();
                        }
                    } else {
                        s = parsed.toString();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            getEditText().setText(s);
            //Se agrega luego de setear el texto
            getEditText().setFilters(lengthFilterUpToY);
            getEditText().addTextChangedListener(tw);
        }
    }

    /**
     * A non-empty mask groups integers in threes with its first character; an empty one turns
     * grouping off.
     */
    private void setIntegerMask(String maskInteger) {
        if (!TextUtils.isEmpty(maskInteger)) {
            thousandSeparator = maskInteger.charAt(0);
            decimalFormatSymbols.setGroupingSeparator(thousandSeparator);
            decimalFormat.setGroupingSize(3);
            decimalFormat.setGroupingUsed(true);
        } else {
            thousandSeparator = null;
            decimalFormat.setGroupingUsed(false);
        }
    }
    /**
     * Set by setDecimalMaxLength for a positive count; the watcher checks amounts only when this
     * is true.
     */
    public boolean isDecimal = false;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Setup waits for the first draw, when the child edit text from the layout is attached.
        if (!ready) {
            ready = true;
            if (getEditText() != null) {
                // Links the label to the edit text, uses the hint as description and makes the
                // layout itself non-focusable so focus goes to the edit text.
                setLabelFor(getEditText().getId());
                setContentDescription(getHint());
                setFocusable(false);
                setFocusableInTouchMode(false);
            }
            if (getEditText() != null) {
                // Returning false lets the edit text still handle the touch normally.
                getEditText().setOnTouchListener((v, event) -> {
                    setError(null);
                    if (onTouchListener != null) {
                        onTouchListener.onTouch(v, event);
                    }
                    return false;
                });
                getEditText().setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        setError(null);
                    }
                    if (onFocusChangeListener != null) {
                        onFocusChangeListener.onFocusChange(v, hasFocus);
                    }
                });

                // Done hides the keyboard, clears focus and consumes the action; other actions
                // return false for default handling.
                getEditText().setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        getEditText().clearFocus();
                        return true;
                    }
                    return false;
                });
                // Removing before adding keeps only one copy of tw attached.
                getEditText().removeTextChangedListener(tw);
                getEditText().addTextChangedListener(tw);
            }


            // The regex filter is added after any filters already set, such as a length filter
            // from XML.
            setValidCharsRegex(REGEX);
            if (disableCopyAndPaste && getEditText() != null) {
                getEditText().setLongClickable(false);
                getEditText().setCustomSelectionActionModeCallback(new CopyPasteBlocker(this));
            }

        }
    }

    /**
     * Each call replaces the format and symbols with fresh default-locale ones. A count of 2
     * always shows the separator and exactly two decimals, as in "5.00"; zero or less leaves
     * isDecimal and maxLengthDecimals as they were.
     */
    public void setDecimalMaxLength(int decimal) {
        decimalFormat = new DecimalFormat();
        decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
        if (decimal > 0) {
            isDecimal = true;
            decimalFormat.setDecimalSeparatorAlwaysShown(true);
            decimalFormat.setMaximumFractionDigits(decimal);
            decimalFormat.setMinimumFractionDigits(decimal);
            maxLengthDecimals = decimal;
        } else {
            decimalFormat.setDecimalSeparatorAlwaysShown(false);
        }
    }

    /**
     * Error display is disabled before each call, so clearing with null leaves it off.
     */
    @Override
    public void setError(@Nullable CharSequence error) {
        setErrorEnabled(false);
        super.setError(error);
    }

    /**
     * Zero or negative values are ignored, keeping the previous limit.
     */
    public void setIntegerMaxLength(int integer) {
        if (integer > 0) {
            maxLengthIntegers = integer;
        }
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        onFocusChangeListener = listener;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener listener) {
        onTouchListener = listener;
    }

    /**
     * Toggled by the comma loop in tw: true just after a comma is replaced, false at the next
     * character that is not replaced.
     */
    public boolean modifique = false;

    /**
     * The filter accepts an inserted chunk only if all of it matches regex and otherwise drops it;
     * an empty source, as in a deletion, passes. Typing "a" passes, while pasting "ab#" is dropped
     * whole because '#' is not allowed.
     */
    public void setValidCharsRegex(final String regex) {
        InputFilter inputFilter = (source, sourceStart, sourceEnd, dest, destStart, destEnd) -> {
            if (source.equals("")) {
                return source;
            }
            if (source.toString().matches(regex)) {
                return source;
            }
            return "";
        };

        if (getEditText() != null) {
            InputFilter[] filters;
            // With no filters yet the new one stands alone; otherwise the old filters are copied
            // and the new one goes last.
            if (getEditText().getFilters() == null || getEditText().getFilters().length == 0) {
                filters = new InputFilter[]{inputFilter};
            } else {
                if (inputFilter instanceof InputFilter.LengthFilter) {

                    int indexLengthFilter = -1;

                    differentiator:
                    {
                        if (getEditText() != null) {
                            for (int i = 0; i < getEditText().getFilters().length; i++) {
                                if (getEditText().getFilters()[i] instanceof InputFilter.LengthFilter) {
                                    indexLengthFilter = i;
                                    break differentiator;
                                }
                            }
                        }
                        indexLengthFilter = -1;
                    }

                    if (indexLengthFilter != -1) {
                        getEditText().getFilters()[indexLengthFilter] = inputFilter;
                        return;
                    }
                }
                filters = new InputFilter[getEditText().getFilters().length + 1];
                System.arraycopy(getEditText().getFilters(), 0, filters, 0, getEditText().getFilters().length);
                filters[filters.length - 1] = inputFilter;
            }
            getEditText().setFilters(filters);
        }
    }

    /**
     * Runs on every edit: it snapshots the text before, decides whether copy and paste blocking
     * must revert the change, then checks decimal amounts.
     */
    public TextWatcher tw = new TextWatcher() {

        private boolean dismissChange;
        private String beforeChange = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Snapshot used to restore the text when an edit is rejected.
            beforeChange = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            dismissChange = disableCopyAndPaste && getEditText() != null && getEditText().isDirty();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (getEditText() != null) {

                // The restore runs with the watcher detached so it does not fire again for its own
                // change.
                if (dismissChange && getEditText() != null) {
                    getEditText().removeTextChangedListener(this);
                    s.clear();
                    s.append(beforeChange);
                    getEditText().addTextChangedListener(this);
                }
                // Text of one character is not checked.
                if (isDecimal && s.length() > 1) {
                    // Example: with ',' as separator, "12,5" is checked as "12.5".
                    String value = s.toString().replace(decimalSeparator, PUNTO).replace(COMA, PUNTO);
                    // With limits 10 and 2, "12.345" fails on three decimals and "1.2.3" fails on
                    // two points; both are reverted.
                    if (checkLength(value, maxLengthIntegers, maxLengthDecimals) && value.indexOf(PUNTO) == value.lastIndexOf(PUNTO)) {
                        // Replace a typed comma with the point
                        int length = s.length() - 1;
                        // Filters are cleared while a comma is swapped for a point so they cannot
                        // reject it; the swap fires this watcher again because it stays attached.
                        for (int i = 0; i <= length; i++) {
                            if ((s.charAt(i) == COMA) && (s.charAt(i) != decimalSeparator) && !modifique) {
                                modifique = true;
                                InputFilter[] lengthFilterUpToY = s.getFilters();
                                s.setFilters(new InputFilter[]{});
                                s.replace(i, i + 1, PUNTO.toString(), 0, PUNTO.toString().length());
                                s.setFilters(lengthFilterUpToY);
                            } else {
                                modifique = false;
                            }
                        }
                    } else {
                        // A rejected edit goes back to the previous text, with the configured
                        // separator shown as a point.
                        getEditText().removeTextChangedListener(this);
                        s.clear();
                        s.append(beforeChange.replace(decimalSeparator, PUNTO));
                        getEditText().addTextChangedListener(this);
                    }
                }
            }
        }
    };

    // Checks that the integer and decimal parts do not exceed their maximum lengths
    private boolean checkLength(String input, int maxLengthIntegers, int maxLengthDecimals) {
        // Splits at the first point; every character counts, grouping separators too. Without a
        // point the whole string must fit the integer limit, so "123" passes a limit of 10.
        if (input.indexOf(PUNTO) != -1) {
            String integers = input.substring(0, input.indexOf(PUNTO));
            String decimals = input.substring(input.indexOf(PUNTO) + 1);
            return (integers.length() <= maxLengthIntegers)
                    && (decimals.length() <= maxLengthDecimals);
        }
        return (input.length() <= maxLengthIntegers);


    }


}

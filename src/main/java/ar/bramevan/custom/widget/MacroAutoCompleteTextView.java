/*
 * Sets the app's regular typeface from the font resources on both layout constructors, and skips
 * this when isInEditMode is true, so the layout editor's preview keeps the default typeface.
 */
package ar.bramevan.custom.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.res.ResourcesCompat;

/**
 * Drop-down text field (the exposed menu of a TextInputLayout) in the app's regular typeface.
 */
public class MacroAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public MacroAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public MacroAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        if (!isInEditMode()) {
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.customtype_regular));
        }
    }
}

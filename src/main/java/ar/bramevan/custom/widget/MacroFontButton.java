package ar.bramevan.custom.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import unnamed.SpokenTextUtils;

/**
 * Button in the app's bold typeface (the counterpart of MacroRadioButton); every text change
 * refreshes the content description read by the screen reader.
 */
public class MacroFontButton extends AppCompatButton {

    public MacroFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public MacroFontButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        if (!isInEditMode()) {
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.customtype_bold));
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (getText() != null && !isInEditMode()) {
            SpokenTextUtils.refreshContentDescription(this, getContext());
        }
    }
}

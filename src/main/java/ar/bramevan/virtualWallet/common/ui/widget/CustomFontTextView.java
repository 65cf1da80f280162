/*
 * A text view that takes its typeface from a font-family attribute in its XML and refreshes an
 * accessibility spoken description whenever text is set. Both constructors read the font name from
 * the attributes and apply it to this view; the three-argument one also sets fixed text when drawn
 * in the layout editor.
 */
package ar.bramevan.virtualWallet.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.AccessibilityTextHelper;
import unnamed.FontUtils;

public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        String fontName = FontUtils.Companion.readFontFamily(context, attrs);
        FontUtils.Companion.applyFontFamily(context, fontName, this);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        String fontName = FontUtils.Companion.readFontFamily(context, attrs);
        FontUtils.Companion.applyFontFamily(context, fontName, this);

        if (isInEditMode()) {
            setText("TEXTO DE PRUEBA");
        }
    }


    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // The accessibility helper is skipped in the layout editor.
        if (getText() != null && !isInEditMode()) {
            AccessibilityTextHelper.setSpokenDescriptionFromView(this, getContext());
        }
    }

}

/*
 * Text view that takes its font from XML attributes and refreshes its content description through
 * SpokenTextUtils after each text change. It can also turn its displayed text into a tap-to-call
 * link. setTelephoneLink builds a tel: URI from the current text and sets a click listener that
 * calls startIntentOnClick. That method starts the activity between onClickEnter and
 * ClickTracker.exit.
 */
package ar.bramevan.custom.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import unnamed.CommonHelpers;
import unnamed.SpokenTextUtils;
import unnamed.FontUtils2;
import unnamed.Utils;
import unnamed.DynatraceInstrumentation;
import unnamed.ClickTracker;

public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String fontName = FontUtils2.getFontName(context, attrs);
        FontUtils2.applyFont(context, fontName, this);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String fontName = FontUtils2.getFontName(context, attrs);
        FontUtils2.applyFont(context, fontName, this);
        // Only the three-argument constructor shows this placeholder text in the layout editor
        // preview.
        if (isInEditMode()) {
            setText("TEXTO DE PRUEBA");
        }

    }

    /**
     * Dado un telefono, te hace pegar el llamdo a la actividad Dialer
     *
     * @param context
     */
    public void setTelephoneLink(final Context context) {
        // The text is read once, at call time, so a later setText does not change the dialed
        // number.
        String telephone = Utils.normalizePhone(this.getText().toString());
        final Intent dialCall = new Intent(Intent.ACTION_VIEW);//TODO Revisar ACTION_DIAL
        dialCall.setData(Uri.parse(CommonHelpers.newBuilderWithString("tel:")
                .append(telephone.trim())
                .toString()));
        // Replaces any earlier click listener on this view.
        this.setOnClickListener(v -> startIntentOnClick(context, dialCall, v));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);

        // Skipped in the layout preview; otherwise the content description follows every text
        // change, including the one made in the preview branch of the constructor.
        if (getText() != null && !isInEditMode())
            SpokenTextUtils.refreshContentDescription(this, getContext());
    }

    /**
     * Starts the activity with the context passed in, not the clicked view's context.
     */
    public static void startIntentOnClick(Context context, Intent dialCall, View v) {
        DynatraceInstrumentation.onClickEnter(v);
        try {
            // If no activity can handle the intent, the click does nothing and the tracker is
            // still closed.
            ContextCompat.startActivity(context, dialCall, null);
        } catch (ActivityNotFoundException e) {
            // No app on this device handles the link.
        } finally {
            ClickTracker.exit(ClickTracker.EventType.Clicked);
        }
    }
}

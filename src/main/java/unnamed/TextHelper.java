package unnamed;

import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Text helpers of the card screens: a string resource formatted with one value and shown as HTML.
 */
public final class TextHelper {

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /** Formats the string resource with the value and sets it, parsed as HTML, on the view. */
        public final void applyText(@NotNull TextView textView, int resId, @NotNull String value) {
            Intrinsics.checkNotNullParameter(textView, "textView");
            Intrinsics.checkNotNullParameter(value, "value");
            String text = textView.getContext().getString(resId, value);
            textView.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }
}

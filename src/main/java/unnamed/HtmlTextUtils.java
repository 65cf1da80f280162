package unnamed;

import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.text.HtmlCompat;

import java.util.Arrays;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HtmlTextUtils {
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Static form of {@link Companion#setFormattedHtml}, as @JvmStatic makes it.
     */
    public static final void setFormattedHtml(@NotNull TextView view, @StringRes int stringResId, @NotNull Object... formatArgs) {
        Companion.setFormattedHtml(view, stringResId, formatArgs);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        /**
         * Sets the HTML-formatted string resource on the given TextView.
         * Format arguments will be replaced in provided string (%s, %d etc.)
         * @param view TextView to set the formatted text into.
         * @param stringResId String resource identifier.
         * @param formatArgs format arguments (strings, input data etc.).
         */
        @JvmStatic
        public final void setFormattedHtml(@NotNull TextView view, @StringRes int stringResId, @NotNull Object... formatArgs) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(formatArgs, "formatArgs");
            // The format arguments are inserted before HTML parsing, so any markup inside them is
            // rendered too. The arguments are passed as a copy.
            String spannable = view.getResources().getString(stringResId, Arrays.copyOf(formatArgs, formatArgs.length));
            // Legacy mode separates block-level elements with two newlines.
            view.setText(HtmlCompat.fromHtml(spannable, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }
}

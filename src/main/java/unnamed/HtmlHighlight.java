/*
 * Turns an HTML string into styled text and marks the first occurrence of a given phrase. The
 * phrase is always made bold, and it is also coloured with the theme's primary colour unless the
 * app runs in one particular process. The static method hands off to the companion. The companion
 * parses the HTML, searches the plain rendered text and applies spans at the offsets it finds.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;

import com.qualevik.dmds.R;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("deprecation")
public final class HtmlHighlight {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @JvmStatic
    @NotNull
    public static final SpannableString highlightText(@NotNull Context ctx, @NotNull String fullString, @NotNull String extractToRemark) {
        return Companion.highlightText(ctx, fullString, extractToRemark);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            super();
        }

        @JvmStatic
        @NotNull
        public final SpannableString highlightText(@NotNull Context ctx, @NotNull String fullString, @NotNull String extractToRemark) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Intrinsics.checkNotNullParameter(fullString, "fullString");
            Intrinsics.checkNotNullParameter(extractToRemark, "extractToRemark");

            // The HTML is parsed before the search, so the phrase is matched against the visible
            // text and not the markup: "<b>Total</b> 10" becomes "Total 10".
            Spanned spanned = Html.fromHtml(fullString);

            Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(fullString)");

            SpannableString spannableContent = new SpannableString(spanned);
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            Intrinsics.checkNotNullParameter(spannableContent, "spannableContent");
            // A blank phrase skips all styling, and the parsed text is returned as it is.
            if (!StringsKt.isBlank(extractToRemark)) {
                // Reads colorPrimary from the context's theme; if the attribute is missing,
                // getColor falls back to its default of 0.
                TypedArray a = ctx.obtainStyledAttributes(new TypedValue().data, new int[]{R.attr.colorPrimary});
                Intrinsics.checkNotNullExpressionValue(a, "ctx.obtainStyledAttribut\u2026yOf(R.attr.colorPrimary))");
                int color = a.getColor(0, 0);
                // The typed array is recycled once its only value has been read.
                a.recycle();
                String htmlOriginal = spannableContent.toString();
                Intrinsics.checkNotNullExpressionValue(htmlOriginal, "spannableContent.toString()");
                // The search is case-sensitive and starts at 0, so only the first match is styled;
                // for example, phrase "10" in "Total 10" gives start 6 and span end 8.
                int startIndex = StringsKt.indexOf(htmlOriginal, extractToRemark, 0, false);
                if (startIndex > -1) {
                    // The colour span is skipped in the ar.bramevan.simple process; bold still
                    // applies there.
                    if (!Intrinsics.areEqual(ctx.getApplicationInfo().processName, "ar.bramevan.simple")) {
                        spannableContent.setSpan(
                                new ForegroundColorSpan(color),
                                startIndex,
                                extractToRemark.length() + startIndex,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }

                    // SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either edge of the span take
                    // the style as well.
                    spannableContent.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            startIndex,
                            extractToRemark.length() + startIndex,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }

            return spannableContent;
        }
    }

}

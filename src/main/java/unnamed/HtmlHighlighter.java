/*
 * Converts an HTML string to styled text and emphasises the first occurrence of a phrase in the
 * rendered plain text, using the theme's colorPrimary. The search runs after Html.fromHtml, so the
 * phrase must match visible text, not markup. A blank phrase or no match returns the converted
 * text with only the styling the HTML carried.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;

import com.qualevik.dmds.R;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HtmlHighlighter {

   @NotNull
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   /** The static form of Companion.highlightMatch, as Kotlin callers call it. */
   @NotNull
   public static SpannableString highlightMatch(@NotNull Context ctx, @NotNull String fullString, @NotNull String extractToRemark) {
      return Companion.highlightMatch(ctx, fullString, extractToRemark);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }

      @NotNull
      public final SpannableString highlightMatch(@NotNull Context ctx, @NotNull String fullString, @NotNull String extractToRemark) {
         Intrinsics.checkNotNullParameter(ctx, "ctx");
         Intrinsics.checkNotNullParameter(fullString, "fullString");
         Intrinsics.checkNotNullParameter(extractToRemark, "extractToRemark");
         Spanned spanned = Html.fromHtml(fullString);
         Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(fullString)");
         // Copies the converted text into a mutable spannable so that spans can be added; this
         // copy is what gets returned.
         SpannableString spannableContent = new SpannableString(spanned);
         Intrinsics.checkNotNullParameter(ctx, "ctx");
         Intrinsics.checkNotNullParameter(spannableContent, "spannableContent");
         if (!StringsKt.isBlank(extractToRemark)) {
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            // Reads colorPrimary through the context's styled attributes, falling back to 0 if it
            // does not resolve. The array is recycled right after reading.
            TypedArray attributes = ctx.obtainStyledAttributes(new TypedValue().data, new int[]{R.attr.colorPrimary});
            Intrinsics.checkNotNullExpressionValue(attributes, "ctx.obtainStyledAttribut\u2026yOf(R.attr.colorPrimary))");
            int color = attributes.getColor(0, 0);
            attributes.recycle();
            String content = spannableContent.toString();
            Intrinsics.checkNotNullExpressionValue(content, "spannableContent.toString()");
            // Case-sensitive search from index 0, and only the first match is styled; for example,
            // "ab" in "xabyab" gives start 1 and end 3.
            int start = StringsKt.indexOf(content, extractToRemark, 0, false);
            if (start > -1) {
               // The colour span is skipped in the ar.bramevan.simple process, but the bold span
               // below is still applied there.
               if (!Intrinsics.areEqual(ctx.getApplicationInfo().processName, "ar.bramevan.simple")) {
                  spannableContent.setSpan(new ForegroundColorSpan(color), start, extractToRemark.length() + start, 18);
               }

               // Style 1 is Typeface.BOLD. Flag 18 is SPAN_INCLUSIVE_INCLUSIVE, so text inserted
               // at either end of the match extends the span.
               spannableContent.setSpan(new StyleSpan(1), start, extractToRemark.length() + start, 18);
            }
         }

         return spannableContent;
      }
   }
}

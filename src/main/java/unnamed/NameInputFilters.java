/*
 * Supplies an input filter for name fields that keeps only ASCII letters, the range À to ÿ, ñ and
 * Ñ, digits, dots, hyphens, spaces and underscores. createFilters compiles that pattern and wraps
 * filterSource in a one-element filter array; filterSource tests each incoming character on its
 * own against the pattern.
 */
package unnamed;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NameInputFilters {
    @NotNull
    public static final FilterFactory Companion = new FilterFactory(null);

    public static final class FilterFactory {
        public FilterFactory(DefaultConstructorMarker $constructor_marker) {
        }

        @Nullable
        public final InputFilter[] createFilters() {
            Pattern pattern = Pattern.compile("[a-zA-ZÀ-ÿ\\u00f1\\u00d10-9.\\- _]");
            Intrinsics.checkNotNullExpressionValue(pattern, "pattern");
            return new InputFilter[]{(source, start, end, dest, dstart, dend) -> filterSource(pattern, source, start,
                    end, dest, dstart, dend)};
        }

        /**
         * Editable input of type SpannableStringBuilder is cleaned in place and returned; any
         * other source yields a new string with the disallowed characters dropped.
         */
        public static final CharSequence filterSource(Pattern pattern, CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
            Intrinsics.checkNotNullParameter(pattern, "$pattern");
            if (charSequence instanceof SpannableStringBuilder) {
                // Walks from end-1 down to start so that deleting a character never shifts the
                // indexes still to be checked.
                int nextIndex = end - 1;
                int firstIndex = start;
                // An empty range, with start equal to end, skips the loop and returns the source
                // as is.
                if (start <= nextIndex) {
                    while (true) {
                        int index = nextIndex;
                        if (!pattern.matcher(String.valueOf(charSequence.charAt(index))).matches()) {
                            ((SpannableStringBuilder) charSequence).delete(index, index + 1);
                        }
                        if (index == firstIndex) {
                            break;
                        }
                        nextIndex = index - 1;
                    }
                }
                return charSequence;
            }
            // Example: source "Ana#1" with start 0 and end 5 yields "Ana1".
            StringBuilder sb = new StringBuilder();
            while (start < end) {
                char item = charSequence.charAt(start);
                if (pattern.matcher(String.valueOf(item)).matches()) {
                    sb.append(item);
                }
                start++;
            }
            return sb.toString();
        }
    }
}

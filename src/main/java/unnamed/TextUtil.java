package unnamed;

import androidx.annotation.Nullable;

/**
 * String helpers of the Melvalor SDK.
 */
public final class TextUtil {
    private TextUtil() {
    }

    /** True when the text is non-null and not only white space. */
    public static boolean hasText(@Nullable CharSequence text) {
        return text != null && text.toString().trim().length() > 0;
    }

    /** Joins the string forms of the parts; null parts read as "null". */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}

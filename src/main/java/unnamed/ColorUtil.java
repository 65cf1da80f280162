package unnamed;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

public class ColorUtil {
    /**
     * Pattern matching every non alpha numeric character.
     */
    public static final Pattern sPatternAlphaNumeric = Pattern.compile("[^a-zA-Z0-9]");
    /**
     * The max length for truncation.
     */
    public static final int TRUNCATION_MAX_LENGTH = 1024;

    /**
     * Converts the color string (eg. #RRGGBBaa) to an int that can
     * be used with {@link android.graphics.Color}
     *
     * @param argbStringHex A color in the format "#RRGGBBaa" or "#RRGGBB".
     * @return the converted color, NULL if the format is not valid or it can't be parsed.
     */
    @Nullable
    public static Integer parseColor(@NonNull String argbStringHex) {
        // Only "#" followed by 6 or 8 more characters is attempted. Anything else, including "",
        // returns null without throwing.
        if (!argbStringHex.startsWith("#")
                || (argbStringHex.length() != 7 && argbStringHex.length() != 9)) {
            Logger6.log(2000, "Color", null, "Not supported: ", argbStringHex);
            return null;
        }
        try {
            // Input is #RRGGBBAA, but Color.parseColor expects #AARRGGBB. So alpha moves to the
            // front: "#11223344" becomes "#44112233".
            if (argbStringHex.length() == 9) {
                argbStringHex = "#" + argbStringHex.substring(7, 9) + argbStringHex.substring(1, 7);
            }
            return Color.parseColor(argbStringHex);
        } catch (Exception e) {
            Logger6.log(2000, "Color", null, "Unable to parse color: ", argbStringHex);
            return null;
        }
    }

    /**
     * Check if the given text is not null and not empty ({@link CharSequence#length()} > 0).
     */
    public static boolean isNotEmpty(@Nullable CharSequence text) {
        return text != null && text.length() > 0;
    }

    @Nullable
    public static String trimOrNull(@NonNull String tag, @Nullable String text) {
        if (text == null) {
            return null;
        }

        String trimmedText = text.trim();
        // Logs only when trimming removed whitespace. The trimmed text is returned either way.
        if (text.length() != trimmedText.length()) {
            Logger6.log(3000, "StringUtil", null, "Trimmed white space around ", tag);
        }

        return trimmedText;
    }
}

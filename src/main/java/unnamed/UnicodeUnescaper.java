package unnamed;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UnicodeUnescaper {
    public static final Pattern UNICODE_PATTERN = Pattern.compile("\\\\u[0-9a-fA-F]{4}");

    public static String unescapeUnicode(String source) {
        StringBuilder result;
        Matcher current;
        if (TextUtils.isEmpty(source)) {
            return source;
        }
        Matcher matcher = UNICODE_PATTERN.matcher(source);
        StringBuilder builder = null;
        int lastEnd = 0;
        while (matcher.find()) {
            if (builder == null) {
                builder = new StringBuilder();
            }
            int start = matcher.start();
            int index = start;
            while (index >= 0 && source.charAt(index) == '\\') {
                index--;
            }
            // An odd run of backslashes means the escape itself is not escaped.
            if ((start - index) % 2 != 0) {
                int codePoint = Integer.parseInt(matcher.group().substring(2), 16);
                builder.append(source, lastEnd, matcher.start());
                if (codePoint == 92) {
                    builder.append("\\\\");
                    current = matcher;
                } else {
                    current = matcher;
                    builder.append(Character.toChars(codePoint));
                }
                lastEnd = current.end();
                matcher = current;
            }
        }
        // Appends the text after the last replaced escape.
        return (builder == null || (result = builder.append(source, lastEnd, matcher.regionEnd())) == null) ? source : result.toString();
    }
}

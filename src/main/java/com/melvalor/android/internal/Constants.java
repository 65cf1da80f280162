package com.melvalor.android.internal;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Fixed values shared by the Melvalor SDK: the charset of every stored file and network body,
 * and the locale used for case-insensitive comparisons.
 */
public final class Constants {
    public static final Charset CHARSET_UTF_8 = Charset.forName("UTF-8");
    public static final Locale LOCALE_POSIX = Locale.ROOT;

    private Constants() {
    }
}

package unnamed;

import android.content.Context;

import java.util.Locale;

/**
 * Simple class with static functions to help with Java locale related standards.
 */
public final class LocaleKeyHelper {

    /**
     * Builds a key from the locale's language followed by "_" and the country, if the locale has one.
     */
    public static String toLocaleKey(Locale locale) {
        String val = locale.getLanguage();
        // Language "es" with country "AR" gives "es_AR". A locale with no country gives just "es".
        String val2 = locale.getCountry().isEmpty() ? "" : "_" + locale.getCountry();
        return val + val2;
    }

    public final Context context;

    public LocaleKeyHelper(Context context) {
        this.context = context;
    }
}

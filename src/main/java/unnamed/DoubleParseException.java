/*
 * Unchecked exception for a string that failed to parse as a double under a given locale.
 */
package unnamed;

import java.util.Locale;

public class DoubleParseException extends RuntimeException {

    public static final long serialVersionUID = -3960224299384172912L;

    public DoubleParseException(String value, Locale locale) {
        super(String.format(Locale.ENGLISH, "Cannot parse double %s with locale: %s.", value, locale));
    }
}

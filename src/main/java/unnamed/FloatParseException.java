/*
 * Unchecked exception for a float that could not be parsed, formatting its message in English with
 * the locale's language tag.
 */
package unnamed;

import java.util.Locale;

public class FloatParseException extends RuntimeException {
   public static final long serialVersionUID = -3960224299384172907L;

   public FloatParseException(String value, Locale locale) {
      super(String.format(Locale.ENGLISH, "Cannot parse float %s with locale: %s.", value, locale.toLanguageTag()));
   }
}

/*
 * Unchecked error for a failed field assignment; the message is formatted with the English locale
 * and names the field, then the object.
 */
package unnamed;

import java.util.Locale;

public class FieldSetException extends RuntimeException {

    public static final long serialVersionUID = -3960224299384172910L;

    public FieldSetException(String objectName, String fieldName) {
        super(String.format(Locale.ENGLISH, "Error while setting %s in %s object", fieldName, objectName));
    }

}

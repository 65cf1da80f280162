/*
 * Maps each constant to a text pattern, looked up by the constant's name in a resource bundle
 * named after this enum's class, and fills that pattern's placeholders with MessageFormat.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public enum ErrorMessage {
    UNABLE_TO_ACCESS_NON_PUBLIC_FIELD,
    UNASSIGNABLE_TYPE,
    NO_SETTER,
    NO_GETTER;

    public static final ResourceBundle messages = ResourceBundle.getBundle(ErrorMessage.class.getName());

    public String format(Object... arguments) {
        return MessageFormat.format(messages.getString(this.name()), arguments);
    }

    @Override
    public String toString() {
        return format();
    }

}

package unnamed;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Localizable messages; each {@linkplain Enum#name() enum name} is a {@linkplain MessageFormat} key
 * in the resource bundle named after this class.
 */
public enum ResourceMessages {
	DUPLICATE_ANNOTATIONS,
	CLASS_NOT_FOUND;

	/**
	 * Loaded on enum initialisation; a missing bundle makes that initialisation fail.
	 */
	public static final ResourceBundle bundle = ResourceBundle.getBundle(ResourceMessages.class.getName());

	public String format(final Object... args) {

		return MessageFormat.format(bundle.getString(name()), args);
	}

	@Override
	public String toString() {

		// No arguments are passed, so placeholders such as {0} stay as written.
		return format();
	}
}

/*
 * Looks up a pattern in the resource bundle named after this class's fully qualified name and
 * fills its {0} and {1} placeholders with the two arguments.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class BundleMessageFormatter {

	public static String formatMessage(final String bundleKey, Object arg1, Object arg2) {
		final Object[] arguments = new Object[] {arg1, arg2};

		final ResourceBundle bundle = ResourceBundle.getBundle(BundleMessageFormatter.class.getName());
		final String format = bundle.getString(bundleKey);
		return MessageFormat.format(format, arguments);
	}
}

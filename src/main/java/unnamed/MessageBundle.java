/*
 * Looks up the key in the resource bundle named after this class and formats it with
 * MessageFormat; a missing bundle or key throws MissingResourceException.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class MessageBundle {
	public static String getBundleString(String key) {
		return formatBundleString(key, null);
	}
	public static String getFormattedString(String key, Object value) {
		return formatBundleString(key, new Object[] {value});
	}
	public static String formatBundleString(String key, Object[] value) {
		return MessageFormat.format(ResourceBundle.getBundle(MessageBundle.class.getName()).getString(key), value);
	}
}

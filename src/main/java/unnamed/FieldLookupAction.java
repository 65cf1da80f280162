/*
 * Privileged action that looks up a field declared directly on the given class, by name. It
 * returns null instead of throwing when no such field exists.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedAction;

public class FieldLookupAction implements PrivilegedAction {
	public final String fieldName;
	public final Class type;

	public FieldLookupAction(FieldAccessHelper scope, Class type, String fieldName) {
		this.type = type;
		this.fieldName = fieldName;
	}

	@Override
	public Object run() {
		Field field = null;
		try {
			field = type.getDeclaredField(fieldName);
		}
		catch (NoSuchFieldException e) {
			// ignore
		}
		return field;
	}
}

/*
 * PrivilegedAction that reads one system property when run; it returns null if the property is
 * unset.
 */
package unnamed;

import java.security.PrivilegedAction;

public final class SystemPropertyAction implements PrivilegedAction {
	public final String propertyName;
	
	public SystemPropertyAction(String propertyName) {
		this.propertyName = propertyName;
	}
	
	@Override
	public Object run() {
		return System.getProperty(propertyName);
	}
}

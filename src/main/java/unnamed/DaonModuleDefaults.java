/*
 * Holds a static reset for a Module whose body is empty.
 */
package unnamed;

public final class DaonModuleDefaults {

	public static void $default$reset(com.qualevik.sdk.face.module.Module module) {
	}
}

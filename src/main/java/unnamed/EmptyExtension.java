/*
 * Declares no members of its own; it only extends CameraAutofocusCallback.
 */
package unnamed;

public interface EmptyExtension extends CameraAutofocusCallback {
}

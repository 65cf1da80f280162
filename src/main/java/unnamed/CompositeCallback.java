/*
 * Marker type that combines the PropertyGetter and ReflectedProperty contracts and adds no
 * members.
 */
package unnamed;

public interface CompositeCallback extends PropertyGetter, ReflectedProperty {
}

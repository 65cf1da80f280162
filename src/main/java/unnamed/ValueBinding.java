/*
 * Type property whose access type is always VALUE; everything else is inherited.
 */
package unnamed;

public class ValueBinding extends ValidatedTypeProperty implements PropertyInfo, AdapterProvider {

	public ValueBinding(ParentInfo parent, TypeDescriptor type) {
		super(parent, type);
	}

	@Override
	public PropertyKind getAccessType() {
		return PropertyKind.VALUE;
	}

}

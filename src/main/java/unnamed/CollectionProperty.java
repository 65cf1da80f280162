/*
 * Element-reference property that settles its accessor at construction and exposes its references
 * through typed views for the binding model.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import javax.xml.namespace.QName;

public class CollectionProperty extends ElementRefsProperty implements JaxbTypeInfo {
	public final PropertyAccessor5 acc;
	public CollectionProperty(BeanInfo cc, TypeDescriptor<Type,Class,Field,Method> d) {
		super(cc, d);
		// The descriptor must actually be a BeanInfo.Builder, or this cast throws
		// ClassCastException.
		PropertyAccessor5 accessor = ((BeanInfo.Builder)d).acc;
		// The accessor is wrapped with the adapter only for a non-collection property; collection
		// properties keep the accessor as it came.
		if (this.adapter!=null && adapter!=null && !isCollection)
			accessor = accessor.adapt(adapter);
		
		this.acc = accessor;
	}

	@Override
	public ElementProperty createValue(QName tagName, Object ref, boolean inHierarchy, String defaultNamespace) {
		return new ReflectiveElementProperty(this, tagName, (Type) ref, inHierarchy, defaultNamespace);
	}

	@Override
	public boolean isResolved() {
		return true;
	}

	@Override
	public  List<? extends TypeToClassMap> getTypeRefs() {
		// Casting through the raw List is unchecked, so a wrong element type fails only where an
		// element is read.
		return (List<? extends TypeToClassMap>) (List) ref;
	}

	@Override
	public List<ReflectiveElementProperty> getTypes() {
		return (List<ReflectiveElementProperty>) (List) super.getTypes();
	}

	@Override
	public Collection getChildren() {
		return ref;
	}
	@Override
	public PropertyAccessor5 getDeclaration() {
		return this.acc;
	}
}

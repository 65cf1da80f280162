/*
 * Fills one collection- or array-typed field of a target object from an element tree. It selects
 * the elements that match the field's configured CSS query, converts each one, and stores the
 * result in the field. Simple element types go through the inherited convert, and other types go
 * through the reader the registry returns for that type. Array fields are first collected into a
 * list, then copied into a typed array, which is unboxed when the component type is primitive.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class CollectionFieldReader<T> extends FieldConverter<T> {
	
	public CollectionFieldReader(BinderContext fieldBind, FieldConfig cfg) {
		super(fieldBind, cfg);
	}
	
	@Override
	@SuppressWarnings( { "unchecked" })
	public void readCollection(ReaderRegistry registry, Element2 element, T reader) {
		// Every match becomes one entry, in the order select returns them.
		ArrayList<Element2> elements = element.select(config.cssQuery);
		Class<?> type;
		if(field.isArray) {
			type = field.arrayContentType;
		}
		else {
			// A single type argument is used as the element type. A raw type, or one with several
			// arguments, falls back to Object, which then becomes String, so each element is
			// converted to String.
			type = (field.hasTypeArguments ? field.typeArguments.length : 0) == 1 ? field
				.getTypeArgument(0) : Object.class;
			if(type == Object.class) {
				type = String.class;
			}
		}
		Collection<Object> collection;
		// Arrays are gathered in an ArrayList first, because their length is known only after
		// selection.
		if(field.isArray) {
			collection = TypeUtils.newInstance(ArrayList.class);
		}
		else if(!Modifier.isAbstract(field.wrapped.getModifiers()) && !field.typeClass.isInterface()) {
			collection = (Collection<Object>) TypeUtils.newInstance(field.typeClass);
		}
		else {
			if(field.isAssignableTo(Set.class)) {
				collection = new LinkedHashSet<Object>();
			}
			else {
				collection = new ArrayList<Object>();
			}
		}
		if(TypeUtils.isSimpleType(type)) {
			for(Element2 toSelect : elements) {
				collection.add(convert(toSelect, type));
			}
		}
		else {
			HtmlAdapter typeReader = registry.getReader(type);
			for(Element2 toSelect : elements) {
				collection.add(typeReader.read(toSelect, null));
			}
		}
		// No matches leave the field null rather than holding an empty collection or array.
		if(collection.isEmpty()) {
			collection = null;
		}
		if(!field.isArray) {
			setField(field, reader, collection);
		}
		else {
			Object[] array = null;
			if(collection != null) {
				// The array is created with the wrapper class because the collection holds boxed
				// values. For example, an int[] field with three matches gets an Integer[3].
				array = (Object[]) Array.newInstance(TypeUtils.wrapperOf(type), collection.size());
				int i = 0;
				for(Object o : collection) {
					array[i++] = o;
				}
			}
			Object value = array;
			if(type.isPrimitive() && array != null) {
				// unbox turns that Integer[3] into an int[3] before it is assigned.
				value = unbox(array, type);
			}
			setField(field, reader, value);
		}
	}
	
	// Copies a boxed array into a primitive one of the given type; nulls become zero/false
	private static Object unbox(Object[] array, Class<?> type) {
		// readCollection calls this only with a primitive type, so this guard matters only for
		// other callers.
		if(!type.isPrimitive()) {
			throw new IllegalArgumentException(type + " is not a primitive type");
		}
		if(boolean.class.equals(type)) {
			Boolean[] values = (Boolean[]) array;
			boolean[] result = new boolean[values.length];
			for(int i = 0; i < values.length; i++) {
				result[i] = values[i] == null ? false : values[i];
			}
			return result;
		}
		if(int.class.equals(type)) {
			Integer[] values = (Integer[]) array;
			int[] result = new int[values.length];
			for(int i = 0; i < values.length; i++) {
				result[i] = values[i] == null ? 0 : values[i];
			}
			return result;
		}
		if(long.class.equals(type)) {
			Long[] values = (Long[]) array;
			long[] result = new long[values.length];
			for(int i = 0; i < values.length; i++) {
				result[i] = values[i] == null ? 0L : values[i];
			}
			return result;
		}
		if(short.class.equals(type)) {
			Short[] values = (Short[]) array;
			short[] result = new short[values.length];
			for(int i = 0; i < values.length; i++) {
				result[i] = values[i] == null ? 0 : values[i];
			}
			return result;
		}
		if(byte.class.equals(type)) {
			Byte[] values = (Byte[]) array;
			byte[] result = new byte[values.length];
			for(int i = 0; i < values.length; i++) {
				result[i] = values[i] == null ? 0 : values[i];
			}
			return result;
		}
		if(char.class.equals(type)) {
			Character[] values = (Character[]) array;
			char[] result = new char[values.length];
			for(int i = 0; i < values.length; i++) {
				result[i] = values[i] == null ? '\0' : values[i];
			}
			return result;
		}
		if(double.class.equals(type)) {
			Double[] values = (Double[]) array;
			double[] result = new double[values.length];
			for(int i = 0; i < values.length; i++) {
				result[i] = values[i] == null ? 0.0 : values[i];
			}
			return result;
		}
		if(float.class.equals(type)) {
			Float[] values = (Float[]) array;
			float[] result = new float[values.length];
			for(int i = 0; i < values.length; i++) {
				result[i] = values[i] == null ? 0.0F : values[i];
			}
			return result;
		}
		// Of the primitive types, only void has no branch above, so only void reaches this line,
		// and the array comes back unchanged.
		return array;
	}
}

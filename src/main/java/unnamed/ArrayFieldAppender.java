/*
 * Grows an array-typed field of an object by building a new array that holds the old elements plus
 * a collection, then writing it back through FieldAccessor's getValue and setValue. Each call
 * allocates a fresh array and leaves the old one unchanged. A null field value is treated as an
 * empty array.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;

public final class ArrayFieldAppender<T> extends FieldAccessor<T[]> {
  public ArrayFieldAppender(
      Object instance, Field field, Class<?> componentType) {
    // Passes the class of a zero-length array of componentType as the accessor's value type, e.g.
    // String[] for String.
    super(
        instance,
        field,
        Array.newInstance(componentType, 0).getClass());
  }

  public final void appendAll(Collection<T> values) {
    T[] newArray;

    T[] oldArray = (T[]) getValue();
    // A null current value counts as length 0, so the new array then holds only the collection.
    int start = oldArray == null ? 0 : oldArray.length;

    // Example: old [a, b] and values [x, y, z] give a length-5 array [a, b, x, y, z]. The
    // component type comes from the field's declared type.
    newArray =
        (T[]) Array.newInstance(field.getType().getComponentType(), values.size() + start);
    if (oldArray != null) {
      System.arraycopy(oldArray, 0, newArray, 0, oldArray.length);
    }

    Iterator<T> iterator = values.iterator();
    for (int i = start; iterator.hasNext(); i++) {
      newArray[i] = iterator.next();
    }
    setValue(newArray);
  }

  public final void prependAll(Collection<T> values) {
    T[] newArray;

    T[] oldArray = (T[]) getValue();
    int oldSize = (oldArray == null ? 0 : oldArray.length);
    newArray =
        (T[]) Array.newInstance(field.getType().getComponentType(), values.size() + oldSize);
    if (oldArray != null) {
      // Old elements shift right by values.size(), e.g. old [a, b] with [x, y, z] gives [x, y, z,
      // a, b].
      System.arraycopy(oldArray, 0, newArray, values.size(), oldArray.length);
    }

    Iterator<T> iterator = values.iterator();
    for (int i = 0; iterator.hasNext(); i++) {
      newArray[i] = iterator.next();
    }
    setValue(newArray);
  }
}

/*
 * Wraps one mutable value; its string form is the value's own, or "null".
 */
package unnamed;

import java.io.Serializable;

/**
 * Holder of one element
 */
public final class ElementHolder2<T> implements Serializable{

    public T element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}

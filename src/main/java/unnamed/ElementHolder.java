/*
 * Serializable, mutable int box whose text form is just the number.
 */
package unnamed;

import java.io.Serializable;

public final class ElementHolder implements Serializable {
    public int element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}

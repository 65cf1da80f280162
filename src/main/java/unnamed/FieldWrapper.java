/*
 * Holds one reflective Field reference, set once at construction.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldWrapper {
    public final Field field;

    public FieldWrapper(Field field) {
        this.field = field;
    }
}

/*
 * Unchecked exception whose message names the given type, which has no @Selector annotation on
 * itself or on its fields.
 */
package unnamed;

public class MissingSelectorException extends RuntimeException {

    public static final long serialVersionUID = -3755879384483100027L;

    public MissingSelectorException(Class<?> fieldType) {
        super(String.format("Unable to find @Selector on type '%s', or its fields. Is this type intended for parsing HTML?", fieldType));
    }

}

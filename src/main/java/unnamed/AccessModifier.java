package unnamed;

/**
 * All access modifiers and non-access modifiers in Java.
 */
public enum AccessModifier {
    /**
     * values() and ordinal() follow this declaration order, so reordering changes ordinals.
     */
    PUBLIC,
    PROTECTED,
    PRIVATE,
    ABSTRACT,
    DEFAULT,
    STATIC,
    FINAL,
    TRANSIENT,
    VOLATILE,
    SYNCHRONIZED,
    NATIVE,
    STRICTFP
}

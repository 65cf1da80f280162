/*
 * Kinds of input keyboard: automatic, text, byte or numeric.
 */
package unnamed;

public enum KeyboardType {
    AUTO,
    TEXT,
    BYTE,
    NUMERIC
}

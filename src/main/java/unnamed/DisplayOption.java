/*
 * Eight named options, with no fields or behavior of their own.
 */
package unnamed;

public enum DisplayOption {
    CHANNEL,
    CUSTOM,
    MODE,
    MORE,
    POP_MODE,
    PUSH_MODE,
    SKIP,
    TYPE,
}

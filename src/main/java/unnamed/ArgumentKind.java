/*
 * Two-valued enum: ARG1 has ordinal 0 and ARG2 has ordinal 1.
 */
package unnamed;

public enum ArgumentKind {
    ARG1,
    ARG2,
}

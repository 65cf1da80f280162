/*
 * Four likelihood values, with ordinals in declaration order from ALWAYS to NEVER.
 */
package unnamed;

public enum Likelihood {
    ALWAYS,
    UNKNOWN,
    MAYBE,
    NEVER
}

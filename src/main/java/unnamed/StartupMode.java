/*
 * The two startup modes, IMMEDIATE or DELAYED.
 */
package unnamed;

public enum StartupMode {
    IMMEDIATE,
    DELAYED
}

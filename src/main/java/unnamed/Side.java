/*
 * Two constants, FIRST_SIDE then SECOND_SIDE, with ordinals 0 and 1.
 */
package unnamed;

public enum Side {
    FIRST_SIDE,
    SECOND_SIDE
}

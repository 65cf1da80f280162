/*
 * Two row kinds: NORMAL with ordinal 0 and HEADER with ordinal 1.
 */
package unnamed;

public enum RowType {
    NORMAL, HEADER
}

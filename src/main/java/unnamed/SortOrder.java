/*
 * Two sort modes: none chosen, or alphabetical.
 */
package unnamed;

public enum SortOrder {
    UNDEFINED,
    ALPHABETICAL
}

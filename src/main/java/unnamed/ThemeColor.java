/*
 * Five theme color roles, declared as enum constants.
 */
package unnamed;

public enum ThemeColor {
    COLOR_PRIMARY,
    COLOR_PRIMARY_DARK,
    COLOR_ACCENT,
    COLOR_GRAY_NORMAL,
    COLOR_SECONDARY
}

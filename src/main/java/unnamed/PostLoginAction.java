/*
 * Enumerates three fixed choices; declaration order sets each constant's ordinal.
 */
package unnamed;

public enum PostLoginAction {
    NONE, RESUME, GO_MODO
}

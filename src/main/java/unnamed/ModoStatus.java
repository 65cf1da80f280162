/*
 * Lists four status values: LOADING, HAS_MODO, NO_MODO and NONE.
 */
package unnamed;

public enum ModoStatus {
    LOADING,
    HAS_MODO,
    NO_MODO,
    NONE
}

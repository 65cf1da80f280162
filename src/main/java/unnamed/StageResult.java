/*
 * Lists four stage results; the trailing comments give each constant's ordinal.
 */
package unnamed;

public enum StageResult {
    UNSUCCESSFUL,                       /* 0 */
    PARTIAL,                            /* 1 */
    SUCCESSFUL,                         /* 2 */
    STAGE_SUCCESSFUL;                   /* 3 */
}

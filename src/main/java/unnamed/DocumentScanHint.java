/*
 * Three hint states for document scanning: searching, move closer, hold steady.
 */
package unnamed;

public enum DocumentScanHint {
    SEARCHING_DOCUMENT,
    MOVE_CLOSER,
    HOLD_STEADY
}

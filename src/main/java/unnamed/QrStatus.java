/*
 * Four named QR states, with no values or behaviour attached.
 */
package unnamed;

public enum QrStatus {
    MY_QR,
    CHARGE,
    CONSUMED,
    NONE
}

/*
 * Three states of a detection: unavailable, not detected, detected.
 */
package unnamed;

public enum DetectionStatus {
    NotAvailable,
    NotDetected,
    Detected
}

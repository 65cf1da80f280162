/*
 * Outcome of an operation: not performed, failed or succeeded.
 */
package unnamed;

public enum OperationStatus {
    NotPerformed,
    Failed,
    Success
}

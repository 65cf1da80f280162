/*
 * Stages around one execution: before it, after success, after error, and finalization.
 */
package unnamed;

public enum ExecutionStage {
    PRE_EXEC,
    POST_EXEC_OK,
    POST_EXEC_ERR,
    POST_EXEC_FINALIZE;
}

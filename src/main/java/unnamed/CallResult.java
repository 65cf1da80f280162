package unnamed;

/**
 * Outcome of a SAETA service call as the SAETA screens read it: either a SuccessState carrying the
 * data or a ServiceErrorResult carrying the service error. Both classes keep their own base
 * classes (GenericBase and Result4); this interface only closes the set for exhaustive checks.
 */
public sealed interface CallResult<T> permits SuccessState, ServiceErrorResult {
}

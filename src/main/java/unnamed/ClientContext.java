package unnamed;

/**
 * The request channel handed to e-check steps; RequestSender is the implementation the steps cast
 * it to when they send a request.
 */
public interface ClientContext {
}

package unnamed;

/**
 * Delivers a payload when an error happens (see DeliverOnErrorHandler).
 */
public interface ErrorDeliverer {
    void deliver(Object payload);
}

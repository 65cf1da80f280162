package unnamed;

import java.util.Map;

/**
 * A factory which creates service instances from a map of options.
 */
public interface ServiceFactory2 {
    /**
     * Creates an instance of this service type.
     *
     * @param serviceTypes   the types under which the service should be registered
     * @param serviceOptions the options for this instance of the service
     */
    ServiceInstance createInstance(Class<?>[] serviceTypes,
                               Map<String, ?> serviceOptions) throws LinkedException;
}

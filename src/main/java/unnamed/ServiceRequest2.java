package unnamed;

/**
 * The name some requests use for MessageBuilder: service name, version and the body, metadata and
 * security parts of one backend call.
 */
public abstract class ServiceRequest2 extends MessageBuilder {
}

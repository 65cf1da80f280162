package unnamed;

/**
 * Client of a remote service, shared through ClientHolder.
 */
public interface ServiceClient {
}

package unnamed;

/**
 * Holder for a shared {@link ServiceClient} instance.
 */
public final class ClientHolder {

    /**
     * Shared across the process and null until something assigns it.
     */
    public static ServiceClient client;
}

package unnamed;

/**
 * API response that carries a typed payload in addition to the fields of {@link ResponseBase}.
 */
public class ResponseHolder<T> extends ResponseBase {

    /**
     * Typed payload; nothing here assigns it, so it stays null until set.
     */
    public T mResponse;
}

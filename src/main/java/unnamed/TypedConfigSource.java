package unnamed;

/**
 * A q48 that can also report whether it is ready.
 */
public interface TypedConfigSource<T,C>  extends q48<T,C> {


    boolean isReady();

    /**
     * Narrows the return type of the inherited method.
     */
    @Override
    d48<T,C> b();

}

/*
 * Implements ResultDispatcher.Handler and only holds the ComponentHolder it is given.
 */
package unnamed;

public final class ResultHandlerAdapter implements ResultDispatcher.Handler {
    public final ComponentHolder delegate;

    public ResultHandlerAdapter(ComponentHolder delegate) {
        this.delegate = delegate;
    }
}

/*
 * Registry listener whose only state is its recognizer holder delegate.
 */
package unnamed;

public final class ListenerAdapter implements ListenerRegistry.Listener {
    public final RecognizerHolder delegate;

    public ListenerAdapter(RecognizerHolder delegate) {
        this.delegate = delegate;
    }

}

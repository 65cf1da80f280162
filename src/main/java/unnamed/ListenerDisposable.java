/*
 * Undoes a single listener registration: destroy asks the EventEmitter2 to remove the stored
 * listener under its key.
 */
package unnamed;

public class ListenerDisposable implements Disposable {
    public final EventEmitter2 registry;
    public final String key;
    public final EventEmitter2.Listener listener;

    public ListenerDisposable(EventEmitter2 registryy, String name, EventEmitter2.Listener listenerr) {
        this.registry = registryy;
        this.key = name;
        this.listener = listenerr;
    }

    @Override
    public void destroy() {
        this.registry.removeListener(this.key, this.listener);
    }
}

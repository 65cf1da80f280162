/*
 * Runnable that delivers one Sample to the host's firstListener and then to its secondListener, in
 * that order, on whatever thread runs it.
 */
package unnamed;

public final class ListenerDispatchTask implements Runnable {
    public final Sample event;
    public final Dispatcher2 host;

    @Override
    public final void run() {
        Dispatcher2 host = this.host;
        Sample event = this.event;
        host.firstListener.onSample(event);
        host.secondListener.onSample(event);
    }

    public ListenerDispatchTask(Dispatcher2 host, Sample event) {
        this.host = host;
        this.event = event;
    }
}

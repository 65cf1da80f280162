/*
 * Runnable that passes the payload's three values to the owner's callback when run, so that
 * delivery can be given to anything that runs a Runnable.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final ContactData owner;
    public final CallbackPayload payload;

    public CallbackRunnable(ContactData owner, CallbackPayload payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        this.owner.callback.deliver(this.payload.first, this.payload.second, this.payload.third);
    }
}

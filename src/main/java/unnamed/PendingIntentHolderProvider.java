/*
 * A Provider2 whose get returns a new PendingIntentHolder on every call.
 */
package unnamed;

public final class PendingIntentHolderProvider implements Provider2 {

    @Override
    public final Object get() {
        return new PendingIntentHolder();
    }
}

/*
 * LockFreeQueue of SubmittedTask items, built by passing false to its superclass.
 */
package unnamed;

public final class BooleanDefaultRegistry extends LockFreeQueue<SubmittedTask> {

    public BooleanDefaultRegistry() {
        super(false);
    }
}

/*
 * Removes a TaskCompleter from its owner's completers once a task completes, holding the owner's
 * lock so the removal cannot interleave with other code using that lock.
 */
package unnamed;

public final class ListenerRemover implements OnTaskCompleteListener {
    public final RemoteServiceConnector owner;
    public final TaskCompleter listener;

    public ListenerRemover(RemoteServiceConnector owner, TaskCompleter listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task3 task) {
        RemoteServiceConnector owner = this.owner;
        TaskCompleter listener = this.listener;
        synchronized (owner.lock) {
            owner.completers.remove(listener);
        }
    }
}

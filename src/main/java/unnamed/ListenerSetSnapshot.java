/*
 * Supplies a copy of a TokenManager's key set, taken while holding the set's own lock, so callers
 * can iterate the copy without locking and without seeing later changes.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class ListenerSetSnapshot implements SetProvider {
    public final TokenManager owner;

    public ListenerSetSnapshot(TokenManager owner) {
        this.owner = owner;
    }

    @Override
    public final Set getKeys() {
        TokenManager manager = this.owner;
        synchronized (manager.keys) {
            return new HashSet(manager.keys);
        }
    }
}

/*
 * Singleton PendingState with no behaviour beyond reporting itself as "Active" through toString.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ActiveState implements PendingState {
    @NotNull
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    @NotNull
    public String toString() {
        return "Active";
    }
}

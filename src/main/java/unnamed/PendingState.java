package unnamed;

/**
 * State of a pending operation; ActiveState is one of them.
 */
public interface PendingState {
}

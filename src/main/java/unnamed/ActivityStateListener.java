package unnamed;

/**
 * Listens to an activity's state; ActivityController holds one.
 */
public interface ActivityStateListener {
}

package unnamed;

/**
 * The task whose list result a ListResultCallback receives.
 */
public interface ListTask {
}

package unnamed;

/**
 * Controls the fragments of an activity; ActivityController holds one.
 */
public interface FragmentController {
}

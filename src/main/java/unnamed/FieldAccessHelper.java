package unnamed;

/**
 * Owner of FieldLookupAction; the action does not read it.
 */
public class FieldAccessHelper {
}

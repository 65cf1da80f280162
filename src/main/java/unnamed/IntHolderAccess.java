package unnamed;

/**
 * Access token handed to IntHolder's second constructor; IntHolder ignores it.
 */
public final class IntHolderAccess {
}

package unnamed;

/**
 * Owner of DismissClickListener6; the listener only dismisses the dialog.
 */
public interface DismissHandler {
}

/*
 * Callback asked three yes-or-no questions about a Dismissible: whether it is accepted, available
 * or hidden.
 */
package unnamed;

public interface FileAcceptor {
    boolean accepts(Dismissible dismissible);

    boolean isAvailable(Dismissible dismissible);

    boolean isHidden(Dismissible dismissible);
}

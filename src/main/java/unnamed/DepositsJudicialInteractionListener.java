package unnamed;

/**
 * What the judicial deposit screens ask of their host activity.
 */
public interface DepositsJudicialInteractionListener {
    /** Hides the toolbar's back button and blocks back (result screens). */
    void hideBack();

    /** Lets back work again. */
    void unblockBackButton();

    /** Shows message in a dialog; with finishAfter the flow closes once it is dismissed. */
    void showMessage(String message, boolean finishAfter);

    /** Closes the flow. */
    void closeScreen();

    /** Opens the movement (ticket) list. */
    void requestMovements();
}

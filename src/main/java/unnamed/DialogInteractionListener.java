package unnamed;

/**
 * What a wallet dialog reports to its host when it is closed; dontShowAgain is true when the user
 * asked not to see it again.
 */
public interface DialogInteractionListener {
    void onDialogClosed(boolean dontShowAgain);
}

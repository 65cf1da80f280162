/*
 * Callback pair for confirming or cancelling an account action.
 */
package unnamed;

public interface AccountActionListener {

    void onConfirm();

    void onCancel();
}

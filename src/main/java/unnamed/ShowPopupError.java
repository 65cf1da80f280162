/*
 * A popup action that carries one message, which must not be null. Equality, hashing and the
 * string form all depend on that message alone.
 */
package unnamed;

import ar.bramevan.util.UIMessage;

public final class ShowPopupError extends PopupMessageAction {
    public final UIMessage popupMessage;

    public ShowPopupError(UIMessage popupMessage) {
        if (popupMessage == null) {
            throw new NullPointerException("Null popupMessage");
        } else {
            this.popupMessage = popupMessage;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ShowPopupError) {
            PopupMessageAction that = (PopupMessageAction) o;
            // The instanceof check above makes this cast safe to perform, so only the two messages
            // are compared.
            return this.popupMessage.equals(((ShowPopupError) that).popupMessage);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        // The message hash is XORed with 1000003, so equal messages give equal hashes, as equals
        // requires.
        return h ^ this.popupMessage.hashCode();
    }

    @Override
    public String toString() {
        return "ShowPopupError{popupMessage=" + this.popupMessage + "}";
    }
}

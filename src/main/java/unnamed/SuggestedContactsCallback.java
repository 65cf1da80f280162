/*
 * Wraps a ResultCallback3 so that a successful result is saved on the view model as its suggested
 * contact list before being passed on; errors pass through unchanged.
 */
package unnamed;

import java.util.ArrayList;

public class SuggestedContactsCallback implements ResultCallback3 {
    public final SendMoneyViewModel owner;
    public final ResultCallback3 callback;

    public SuggestedContactsCallback(SendMoneyViewModel owner, ResultCallback3 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override public void onSuccess(Object data) {
        // Success data must be an ArrayList; any other type throws ClassCastException before the
        // owner or the callback is touched.
        ArrayList contacts = (ArrayList)data;
        this.owner.suggestedContactList = contacts;
        this.callback.onSuccess(contacts);
    }

    @Override public void onError(Error error) {
        this.callback.onError(error);
    }
}

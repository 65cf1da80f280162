/*
 * Wraps a callback so that a true success result also stores key as the phone number on the
 * SendMoneyViewModel before the result is passed on; errors go straight to delegate.
 */
package unnamed;

public class ValueStoreCallback implements ResultCallback3 {
    public final SendMoneyViewModel store;
    public final String key;
    public final ResultCallback3 delegate;

    public ValueStoreCallback(SendMoneyViewModel store, String key, ResultCallback3 delegate) {
        this.store = store;
        this.key = key;
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(Object obj) {
        // Throws ClassCastException if obj isn't a Boolean; a null value is forwarded without
        // storing anything.
        Boolean flag = (Boolean)obj;
        if (Boolean.TRUE.equals(flag)) {
            store.setPhoneNumber(key);
        }
        delegate.onSuccess(flag);
    }

    @Override
    public void onError(Error error) {
        delegate.onError(error);
    }
}

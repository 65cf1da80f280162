/*
 * Passes every onReceiptReady and onError call unchanged to the ReceiptCallback given at
 * construction. Only that delegate is kept from the constructor arguments.
 */
package unnamed;

public class  ForwardingListener11 implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public ForwardingListener11(ClientSessionFactory.DefaultClientSessionFactory sessionFactory, ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(JsonObject sessionData) {
        delegate.onReceiptReady(sessionData);
    }

    @Override
    public void onError(JsonObject error) {
        delegate.onError(error);
    }
}

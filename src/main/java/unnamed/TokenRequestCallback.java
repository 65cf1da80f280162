/*
 * Chains two requests. When the token request succeeds, it reads token.value and starts the
 * enabled suite fetch with the stored strings, the token and the operator, sending that fetch's
 * outcome to the delegate. Errors from either step reach the delegate's onError. An exception
 * while reading the token or calling fetchEnabledSuite ends in CommonHelpers.deliverEmptyResult on
 * the delegate.
 */
package unnamed;

public class TokenRequestCallback implements ReceiptCallback {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final String sixth;
    public final String seventh;
    public final ExecutingOperatorBody operator;
    public final String eighth;
    public final ReceiptCallback delegate;

    public TokenRequestCallback(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, ExecutingOperatorBody operator, String eighth, ReceiptCallback delegate) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.operator = operator;
        this.eighth = eighth;
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject response) {
        delegate.onError(response);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        try {
            String tokenValue = (String) JsonUtils.getValue("token.value", response);
            // The token goes in as the sixth argument, between fifth and sixth, so the argument
            // order differs from the field order.
            EnabledSuiteLoader.fetchEnabledSuite(first, second, third, fourth,fifth, tokenValue, sixth, seventh,
                    operator, eighth, new ReceiptCallback() {
                        @Override
                        public void onError(JsonObject response) {
                            delegate.onError(response);
                        }

                        @Override
                        public void onReceiptReady(JsonObject response) {
                            delegate.onReceiptReady(response);
                        }
                    });
        } catch (Exception e) {
            CommonHelpers.deliverEmptyResult(delegate);
        }
    }
}

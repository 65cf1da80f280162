/*
 * Describes the massiveSelectTransactionBank service call, version 1.0, whose body holds the total
 * payment, cantCuo, payment method and bank code. The MessageBuilder base exposes the name,
 * version and the three message parts through these getters, with metadata and security returned
 * as null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SelectTransactionBankRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "massiveSelectTransactionBank";
    public static final String VERSION = "1.0";

    public SelectTransactionBankBody body;

    public SelectTransactionBankRequest(String totalPayment, String cantCuo, String payMethod, String bankCode) {
        this.body = new SelectTransactionBankBody(totalPayment, cantCuo, payMethod, bankCode);
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        // Returns the public field, so a body replaced after construction is the one returned.
        return body;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}

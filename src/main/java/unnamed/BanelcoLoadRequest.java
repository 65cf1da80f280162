package unnamed;

import androidx.annotation.NonNull;

/**
 * Second step of the Banelco data load: once the accounts have been fetched, asks for the
 * customer's Banelco products (accounts and, with a CREDIT_CARD filter, credit cards and the
 * system user) on the given channel and hands the reply to the callback. Errors of either step go
 * straight to the callback.
 */
public class BanelcoLoadRequest extends MessageBuilder implements ReceiptCallback {
    public static final String SERVICE_NAME = "massiveSelectProductsBanelco";
    public static final String VERSION = "1.0";
    public final String systemUserId;
    public final JsonObject customer;
    public final String productFilter;
    public final String channelMnemonic;
    public final ReceiptCallback callback;

    public BanelcoLoadRequest(String systemUserId, JsonObject customer, String productFilter, String channelMnemonic, ReceiptCallback callback) {
        this.systemUserId = systemUserId;
        this.customer = customer;
        this.productFilter = productFilter;
        this.channelMnemonic = channelMnemonic;
        this.callback = callback;
    }

    @Override
    public void onReceiptReady(JsonObject accounts) {
        BSRequestManager.sendRequestAsync(buildMessage(channelMnemonic), callback);
    }

    @Override
    public void onError(JsonObject error) {
        callback.onError(error);
    }

    @Override
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("systemUser.userId", systemUserId);
                putValue("customer", customer);
                putValue("generic.productFilter", productFilter);
            }
        };
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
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
}

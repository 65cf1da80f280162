package unnamed;

import androidx.annotation.NonNull;

/**
 * Asks for the status of a module for the user's products, version 1.0. The reply carries
 * moduleStatus.mnemonic ("ONLINE" when the module answers) and moduleStatus.originalCodes. The
 * products are passed as a list of {product: {mnemonic}} objects.
 */
public class ModuleStatusRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "singleSelectModuleStatus";
    public static final String VERSION = "1.0";
    public Body body;

    public ModuleStatusRequest(String systemUserId, String moduleMnemonic, JsonArray products, String flag, String transactionCode) {
        super();
        body = new Body(systemUserId, moduleMnemonic, products, flag, transactionCode);
    }

    /**
     * Body of the request: the user, the module and its products, the flag and the transaction
     * code that identifies the caller.
     */
    public static class Body extends JsonBuilderBase {
        public final String systemUserId;
        public final String moduleMnemonic;
        public final JsonArray products;
        public final String flag;
        public final String transactionCode;

        public Body(String systemUserId, String moduleMnemonic, JsonArray products, String flag, String transactionCode) {
            this.systemUserId = systemUserId;
            this.moduleMnemonic = moduleMnemonic;
            this.products = products;
            this.flag = flag;
            this.transactionCode = transactionCode;
        }

        @Override
        public void buildJson() {
            putValue("systemUser.userId", systemUserId);
            putValue("module.mnemonic", moduleMnemonic);
            putValue("products", products);
            putValue("module.flag", flag);
            putValue("module.transactionCode", transactionCode);
        }
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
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

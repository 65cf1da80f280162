package unnamed;

/**
 * Reply of verifySystemUserExistsByIdsInProfiling in the password recovery: the system user it
 * found and the alias the user typed are kept for the self-management steps (functionality
 * "50-08", read back by SelfManagementHelper.readSystemUserId), then the reply goes on to the
 * delegate. Errors go on unchanged.
 */
public class ProfilingCallback implements ReceiptCallback {
    public static final String FUNCTIONALITY = "50-08";

    public final ConfigManager3 configManager;
    public final String alias;
    public final ReceiptCallback delegate;

    public ProfilingCallback(ConfigManager3 configManager, String alias, ReceiptCallback delegate) {
        this.configManager = configManager;
        this.alias = alias;
        this.delegate = delegate;
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        JsonObject systemUser = receipt.optJsonObject("systemUser");
        if (systemUser != null) {
            JsonUtils.storeValue(systemUser, configManager.resolveKey("wf.systemUser", FUNCTIONALITY), configManager.context);
        }
        JsonUtils.storeValue(alias, configManager.resolveKey(SelfManagementHelper.ALIAS_KEY, FUNCTIONALITY), configManager.context);
        delegate.onReceiptReady(receipt);
    }

    @Override
    public void onError(JsonObject error) {
        delegate.onError(error);
    }
}

package unnamed;

/**
 * Answer of the fund-for-rescue selection: stores whether the rescue is immediate and the
 * operation id in the rescue workflow (wf.immediateRescue, wf.operationId of RF-81-00, read by
 * FciFlows.isImmediateRescue and the rescue request), then hands the reply to delegate. Errors
 * pass straight through.
 */
public class ImmediateRescueCallback implements ReceiptCallback {

    public final ReceiptCallback delegate;

    public ImmediateRescueCallback(ReceiptCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(JsonObject error) {
        delegate.onError(error);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ConfigManager3 config = ConfigManager3.getInstance();
        // isImmediateRescue casts the stored flag to Boolean, so a "true"/"false" string is
        // stored as a Boolean; an absent flag is not written.
        Object immediate = JsonUtils.readAtPath("immediateRescue", response);
        if (immediate != null) {
            config.setConfigValue(FciFlows.WF_IMMEDIATE_RESCUE, Boolean.valueOf(String.valueOf(immediate)), "RF-81-00");
        }
        KeysMapping mapping = new KeysMapping();
        mapping.keysMapping.put("operationId", FciFlows.WF_OPERATION_ID);
        config.applyKeysMapping(mapping.keysMapping, response, "RF-81-00");
        delegate.onReceiptReady(response);
    }
}

/*
 * Receipt callback that sets the view model's urlTyc from a configuration entry: the long
 * description of the ENROL_SERVICE_URL enum found in the received data.
 */
package unnamed;

public class ClearableUrlCallback implements ReceiptCallback {
    public final TycViewModel presenter;

    public ClearableUrlCallback(TycViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(JsonObject throwable) {
        // A failure clears the URL to an empty string.
        presenter.urlTyc.setValue("");
    }

    @Override
    public void onReceiptReady(JsonObject data) {
        String enumPath = "ENROL_SERVICE_URL";
        String longDesc = "enum.longDesc";
        JsonObject enumJson = AppUtils.findEnumByMnemonic(enumPath, data);
        String url = (String) AppUtils.readConfigValue(longDesc, enumJson);
        presenter.urlTyc.setValue(url);
    }
}

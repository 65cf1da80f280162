package unnamed;

import android.content.Context;

/**
 * Reads the user's accounts for third-party transfers: a "massiveSelectCustomerOperation" request
 * for the ACCOUNT family under the third-party transfer role, sent synchronously, so callers run it
 * off the main thread.
 */
public final class ThirdPartyTransferService {

    public static final String ROLE = "ROL@TransferenciasTerceros";

    private ThirdPartyTransferService() {
    }

    /**
     * Returns the "accounts" array of the reply. A service error in the reply is thrown as a
     * CmmException. ctx is the calling screen; the request itself needs nothing from it.
     */
    public static JsonArray fetchCustomerOperations(String userId, Context ctx) throws CmmException, JsonException {
        BanelcoSessionHelper.ProductFamily family = BanelcoSessionHelper.ProductFamily.ACCOUNT;
        SelectCustomerRequest request = new SelectCustomerRequest(family.productFamilyMnemonic, userId, ROLE);
        JsonObject response = BSRequestManager.sendRequest(request.build());
        return response.getArray(family.familyName);
    }
}

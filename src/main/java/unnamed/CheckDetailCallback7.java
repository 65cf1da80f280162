/*
 * Reacts to a token request made for a check-detail operation. On token failure it posts an error
 * state. On success it builds an electronic devolution accept request from the owner's
 * checkDetail, the customer and the feature code, and sends it asynchronously. Every outcome ends
 * in the owner's checkDetailResponse as a success or error ViewState, so observers of that value
 * see the result of the whole chain.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SecurityHeader;

public class CheckDetailCallback7 implements TokenManager.TokenCallback {
    public final CheckDetailViewModel4 checkDetailOwner;
    public final Customer customer;
    public final String featureCode;

    @Override
    public void onError(Object errorMessage) {
        this.checkDetailOwner.checkDetailResponse.setValue(ViewState.ofError(errorMessage.toString()));
    }

    public CheckDetailCallback7(CheckDetailViewModel4 checkDetailViewModel, Customer customer, String featureCodeValue) {
        this.checkDetailOwner = checkDetailViewModel;
        this.customer = customer;
        this.featureCode = featureCodeValue;
    }

    @Override
    public void onSuccess(Object obj) {
        // The token object passed in is not used here; the security header is built from a fixed
        // code instead.
        SecurityHeader buildSecurityHeader = BanelcoSessionHelper.buildSecurityHeader("RF-73-02");
        MessageBuilder checkDetailRequest = new ElectronicDevolutionAcceptRequest(this.checkDetailOwner.checkDetail, this.customer, buildSecurityHeader, this.featureCode);
        // A server error JSON is reduced to its extracted message, while a ready receipt becomes a
        // plain success state with no payload.
        ReceiptCallback callback = new ReceiptCallback() {

            @Override
            public void onError(JsonObject jsonObject) {
                CheckDetailCallback7.this.checkDetailOwner.checkDetailResponse.setValue(ViewState.ofError(MacroUtils.getErrorMessage(jsonObject)));
            }

            @Override
            public void onReceiptReady(JsonObject jsonObject) {
                CheckDetailCallback7.this.checkDetailOwner.checkDetailResponse.setValue(ViewState.ofSuccess());
            }
        };
        BSRequestManager.sendRequestAsync(checkDetailRequest.buildMessage("node57z@net.technisys.RF.73.00@PR.58@DB-MB-BI"), callback);
    }
}

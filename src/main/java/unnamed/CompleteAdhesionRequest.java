/*
 * Builds the processCustomerToCompleteAdhesion version 1.0 request. Its body carries the customer,
 * a system user, the accounts and cards arrays, and two Boolean flags under generic parameter
 * paths. It supplies no security header or metadata.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class CompleteAdhesionRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "processCustomerToCompleteAdhesion";
    public static final String VERSION = "1.0";

    public ESummariesRequest body;

    public CompleteAdhesionRequest(Customer customer, String systemUserId, JsonArray accounts, JsonArray cards,
                                   Boolean emailAddressEnabled, Boolean phoneNumberEnabled) {
        GenericParamsBuilder params = new GenericParamsBuilder();
        // Called with the same type name pair that the phone flag gets through addAttribute below,
        // but with the email path.
        CommonHelpers.sendErrorPayload("type", "java.lang.Boolean", params, "/generic/updateEmailAddress");
        params.putValue("generic.updateEmailAddress", emailAddressEnabled);
        params.addAttribute("/generic/updatePhoneNumber", new XmlNode.Attribute2("type", "java.lang.Boolean"));
        // Both flags are passed to putValue as given, so a null Boolean reaches it unchanged.
        params.putValue("generic.updatePhoneNumber", phoneNumberEnabled);

        // Only userId is set on the SystemUser.
        SystemUser systemUser = new SystemUser();
        systemUser.userId = systemUserId;
        body = new ESummariesRequest(params, customer, systemUser, accounts, cards);
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

}

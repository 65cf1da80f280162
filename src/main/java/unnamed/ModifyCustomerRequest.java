/*
 * Message for the modifyCustomerFromVirtualWalletAdhesion service, version 1.0, whose body carries
 * a user id and a contact phone number and which returns null for both the security and the
 * metadata builder.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ModifyCustomerRequest extends MessageBuilder {

    private static final String VERSION = "1.0";
    private static final String SERVICE_NAME = "modifyCustomerFromVirtualWalletAdhesion";
    public String userId;
    public String phoneNumber;

    public ModifyCustomerRequest(String userId, String phoneNumber) {
        this.userId = userId;
        this.phoneNumber = phoneNumber;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                // The anonymous builder reads the outer fields at the time buildJson runs, so
                // values assigned to these public fields after getBody still reach the body.
                putValue("systemUser.userId", userId);
                putValue("customer.contactPhone.phoneNumber", phoneNumber);
            }
        };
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

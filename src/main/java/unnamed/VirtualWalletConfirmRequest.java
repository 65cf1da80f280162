/*
 * Builds the "processVirtualWalletConfirm" request, version "1.0", from five strings kept in
 * public fields. getBody returns an anonymous JsonBuilderBase whose buildJson writes each field
 * under a dotted path. getMetadata wraps the user id as the executing operator, and no security
 * section is sent.
 */
package unnamed;

import androidx.annotation.NonNull;

public class VirtualWalletConfirmRequest extends MessageBuilder {
    public String idNumber;
    public String phoneNumber;
    public String verificationId;
    public String verificationValue;
    public String userId;

    public VirtualWalletConfirmRequest(String idNumber, String phoneNumber, String verificationId, String verificationValue, String userId) {
        this.userId = userId;
        this.idNumber = idNumber;
        this.phoneNumber = phoneNumber;
        this.verificationId = verificationId;
        this.verificationValue = verificationValue;
    }

    @Override
    public JsonBuilderBase getBody() {
        // A new builder is made on each call, and it reads the fields only when buildJson runs.
        // Any change to the public fields before then shows up in the JSON.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("customer.identificationNumber", idNumber);
                putValue("customer.contactPhone.phoneNumber", phoneNumber);
                putValue("virtualWallet.verificationId", verificationId);
                putValue("virtualWallet.verificationValue", verificationValue);
                putValue("systemUser.userId", userId);
            }
        };
    }

    @Override
    public JsonBuilderBase getMetadata() {
        // The same userId feeds both this metadata and systemUser.userId in the body.
        return new ExecutingOperatorBody(userId);
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return "processVirtualWalletConfirm";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1.0";
    }

}

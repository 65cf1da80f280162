/*
 * Describes one resend-verification service call as a MessageBuilder. It has no security section,
 * metadata built from the user id, a body with identification number, phone number and
 * verification id, and a fixed service name and version.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ResendVerificationRequest extends MessageBuilder {
    public String idNumber;
    public String phoneNumber;
    public String userId;
    public String verificationId;

    public ResendVerificationRequest(String userId, String idNumber, String phoneNumber, String verificationId) {
        this.userId = userId;
        this.idNumber = idNumber;
        this.phoneNumber = phoneNumber;
        this.verificationId = verificationId;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return new ExecutingOperatorBody(userId);
    }

    @Override
    public JsonBuilderBase getBody() {
        // The anonymous builder reads the outer fields when buildJson runs, not when getBody is
        // called, so changes made in between appear in the output.
        return new JsonBuilderBase(){
            @Override
            public void buildJson() {
                putValue("customer.identificationNumber", idNumber);
                putValue("customer.contactPhone.phoneNumber", phoneNumber);
                putValue("virtualWallet.verificationId", verificationId);
            }
        };
    }

    @NonNull
    @Override
    public String getServiceName() {
        return "processVirtualWalletResendVerification";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1.0";
    }
}

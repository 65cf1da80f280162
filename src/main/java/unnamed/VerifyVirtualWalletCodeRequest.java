package unnamed;

import androidx.annotation.NonNull;

/**
 * Checks the code sent to the phone during MODO adhesion, before any session user exists: the
 * customer's document number and phone, the verification id and the typed code. No metadata or
 * security part.
 */
public class VerifyVirtualWalletCodeRequest extends MessageBuilder {
    public String idNumber;
    public String phoneNumber;
    public String verificationId;
    public String verificationValue;

    public VerifyVirtualWalletCodeRequest(String idNumber, String phoneNumber, String verificationId, String verificationValue) {
        this.idNumber = idNumber;
        this.phoneNumber = phoneNumber;
        this.verificationId = verificationId;
        this.verificationValue = verificationValue;
    }

    @Override
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("customer.identificationNumber", idNumber);
                putValue("customer.contactPhone.phoneNumber", phoneNumber);
                putValue("virtualWallet.verificationId", verificationId);
                putValue("virtualWallet.verificationValue", verificationValue);
            }
        };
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
        return "verifyVirtualWalletCode";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1.0";
    }
}

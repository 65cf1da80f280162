package unnamed;

import androidx.annotation.NonNull;

/**
 * Starts the MODO phone verification: sends a code to the customer's phone and answers the
 * verification id (see WalletParser.parseVerification). The customer's names and e-mail go along;
 * isNewEmail ("true"/"false") says whether that e-mail is not yet one of the user's shipping means.
 * The metadata carries the user id, as for the resend and confirm requests.
 */
public class VirtualWalletVerificationRequest extends MessageBuilder {
    public String userId;
    public String idNumber;
    public String phoneNumber;
    public String email;
    public String lastName;
    public String firstName;
    public String isNewEmail;

    public VirtualWalletVerificationRequest(String userId, String idNumber, String phoneNumber, String email, String lastName, String firstName, String isNewEmail) {
        this.userId = userId;
        this.idNumber = idNumber;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.lastName = lastName;
        this.firstName = firstName;
        this.isNewEmail = isNewEmail;
    }

    @Override
    public JsonBuilderBase getBody() {
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("customer.identificationNumber", idNumber);
                putValue("customer.contactPhone.phoneNumber", phoneNumber);
                putValue("customer.electronicsContact.emailAddressComplete", email);
                putValue("customer.lastName1", lastName);
                putValue("customer.firstName1", firstName);
                putValue("generic.isNewEmail", isNewEmail);
                putValue("systemUser.userId", userId);
            }
        };
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return new ExecutingOperatorBody(userId);
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return "processVirtualWalletVerification";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1.0";
    }
}

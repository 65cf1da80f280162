/*
 * Builds the request for service "processCustomerVirtualWalletAdhesion" version 1.0 from seven
 * customer strings. getMetadata wraps the user id in an ExecutingOperatorBody, getBody returns a
 * builder that writes all seven values under dotted keys, and no security builder is supplied.
 */
package unnamed;

import androidx.annotation.NonNull;

public class CustomerUpdateRequest2 extends MessageBuilder {

    public String userId;
    public String idNumber;
    public String phoneNumber;
    public String email;
    public String lastName;
    public String firstName;
    public String newEmail;

    public CustomerUpdateRequest2(String userId, String idNumber, String phoneNumber, String email, String lastName, String firstName, String newEmail) {
        this.userId = userId;
        this.idNumber = idNumber;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.lastName = lastName;
        this.firstName = firstName;
        this.newEmail = newEmail;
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
        // called, so assignments made to these public fields in between are the values that get
        // written.
        return new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("systemUser.userId", CustomerUpdateRequest2.this.userId);
                putValue("customer.identificationNumber", CustomerUpdateRequest2.this.idNumber);
                putValue("customer.contactPhone.phoneNumber", CustomerUpdateRequest2.this.phoneNumber);
                putValue("customer.electronicsContact.emailAddressComplete", CustomerUpdateRequest2.this.email);
                putValue("customer.lastName1", CustomerUpdateRequest2.this.lastName);
                putValue("customer.firstName1", CustomerUpdateRequest2.this.firstName);
                // newEmail goes under generic.updateEmail, apart from the customer and systemUser
                // keys used for the other six values.
                putValue("generic.updateEmail", CustomerUpdateRequest2.this.newEmail);
            }
        };
    }

    @Override
    @NonNull
    public String getServiceName() {
        return "processCustomerVirtualWalletAdhesion";
    }

    @Override
    @NonNull
    public String getVersion() {
        return "1.0";
    }
}

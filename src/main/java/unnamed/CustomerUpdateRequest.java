/*
 * Builds the JSON body that adds an email and/or a phone number to a customer, along with generic
 * flags that mark whether each one was verified. The constructor fills customer and generic.
 * buildJson later writes userId under systemUser.userId and merges both objects, so the output
 * reflects their state when it is built.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.ContactPhone;
import ar.bramevan.communication.services.common.entities.Customer;

public class CustomerUpdateRequest extends JsonBuilderBase {

    public Customer customer;
    public GenericParamsBuilder generic;
    public String userId;

    @Override
    public void buildJson() {
        this.putValue("systemUser.userId", this.userId);
        this.mergeFrom("customer", this.customer);
        this.mergeFrom("generic", this.generic);
    }

    /**
     * Creates a customer Object for completing the email or phone information.<br>
     * You need to set at least one 'email' or 'phoneNumber'
     *
     * @param email       Customer's email address
     * @param phoneNumber Customer's phone number
     */
    public CustomerUpdateRequest(String userId, String email, String phoneNumber, boolean isVerified) {

        // email and phoneNumber must be non-null. An empty string skips that contact. If both are
        // empty, customer and generic stay null when buildJson merges them.
        if (!email.isEmpty()) {
            ElectronicsContact ec = new ElectronicsContact();
            ec.emailAddressComplete = email;
            Customer customer = new Customer();
            customer.electronicsContact = ec;
            customer.mergeFrom("customer.electronicsContact", ec);
            this.customer = customer;

            GenericParamsBuilder gpb = new GenericParamsBuilder();
            // Declares the emailVerified flag with type java.lang.Boolean at the path
            // /generic/emailVerified.
            gpb.addAttribute("/generic/emailVerified", new XmlNode.Attribute2("type", "java.lang.Boolean"));
            gpb.putValue("generic.emailVerified", isVerified);
            this.generic = gpb;
        }

        if (!phoneNumber.isEmpty()) {
            ContactPhone ec = new ContactPhone();
            ec.phoneNumber = phoneNumber;
            // Reuses the Customer from the email branch, so that both contacts end up in one
            // customer object.
            Customer customer = this.customer != null ? this.customer : new Customer();
            customer.contactPhone = ec;
            customer.mergeFrom("customer.contactPhone", ec);
            this.customer = customer;

            // The GenericParamsBuilder is shared the same way. Both flags then sit side by side
            // and take the same isVerified value.
            GenericParamsBuilder gpb = this.generic != null ? this.generic : new GenericParamsBuilder();
            gpb.addAttribute("/generic/phoneNumberVerified", new XmlNode.Attribute2("type", "java.lang.Boolean"));
            gpb.putValue("generic.phoneNumberVerified", isVerified);
            this.generic = gpb;
        }

        this.userId = userId;
    }

}

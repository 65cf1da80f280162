/*
 * Builds the request body for self-enrollment. The constructor copies the user's identification,
 * adhesion token and email from a RespondentUser into a Customer and into its own fields.
 * buildJson then writes these as dotted-path values, a token attribute and a merged customer
 * section.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;

public class SelfEnrollmentRequest extends JsonBuilderBase {

    public static final String ATT_NAME_PATH = "/token"; //NON-NLS


    public Customer customer;
    public String preAdhesionToken;
    public String userId;
    public boolean isSelfEnrollment;
    public boolean isAddNewMail;
    public ElectronicsContact electronicsContact;

    public SelfEnrollmentRequest(RespondentUser u, String emailString, boolean isSelfEnrollment, boolean isAddingNewMail) {

        electronicsContact = new ElectronicsContact();
        electronicsContact.emailAddressComplete = emailString;

        // The cast accepts only the generated AutoValue class; any other RespondentUser
        // implementation throws ClassCastException.
        $AutoValue_RespondentUser user = ($AutoValue_RespondentUser) u;
        customer = new Customer();
        // The identification number is assigned directly, while the type mnemonic and contact go
        // through setters.
        customer.identificationNumber = user.idNumber;
        customer.setIdentificationTypeMnemonic(user.idType);
        customer.setElectronicsContact(electronicsContact);

        preAdhesionToken = user.adhesionToken;
        userId = user.userId;
        this.isSelfEnrollment = isSelfEnrollment;
        this.isAddNewMail = isAddingNewMail;
    }

    @Override
    public void buildJson() {
        putValue("systemUser.userId", userId); //NON-NLS
        putValue("generic.isSelfEnrollment", isSelfEnrollment); //NON-NLS
        putValue("generic.isAddNewMail", isAddNewMail); //NON-NLS

        // Attaches the name attribute with value preAdhesionToken to the token node, then writes
        // the token itself into token.value.
        addAttribute(ATT_NAME_PATH, new XmlNode.Attribute2("name","preAdhesionToken")); //NON-NLS
        putValue("token.value", preAdhesionToken); //NON-NLS

        // Runs last, after the flat values and the token, and places the customer's own fields
        // under the customer key.
        mergeFrom("customer", customer);

    }
}

/*
 * Builds a token request from a respondent user and a phone number. The constructor copies the
 * user's id number, id type and adhesion token into a customer that carries that phone. buildJson
 * then writes two flags, the token under a node tagged name=preAdhesionToken, and the customer
 * object.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.ContactPhone;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;

public class PreAdhesionTokenRequest extends JsonBuilderBase {
    public static final String ATT_NAME_PATH = "/token";

    public Customer customer;
    public ContactPhone contactPhone;
    public String preAdhesionToken;
    public boolean isSelfEnrollment;
    public boolean isAddNewPhone;


    public PreAdhesionTokenRequest(RespondentUser respondentUser, String phoneNumber, boolean isSelfEnrollment, boolean isAddNewPhone) {
        contactPhone = new ContactPhone();
        contactPhone.phoneNumber = phoneNumber;
        customer = new Customer();
        // These casts require the respondent to be the generated value class; any other
        // RespondentUser implementation throws ClassCastException.
        customer.identificationNumber = (($AutoValue_RespondentUser) respondentUser).idNumber;
        customer.setIdentificationTypeMnemonic((($AutoValue_RespondentUser) respondentUser).idType);
        customer.setContactPhone(contactPhone);
        preAdhesionToken = (($AutoValue_RespondentUser) respondentUser).adhesionToken;
        this.isSelfEnrollment = isSelfEnrollment;
        this.isAddNewPhone = isAddNewPhone;
    }

    @Override
    public void buildJson() {
        // Both flags are written even when false.
        putValue("generic.isSelfEnrollment", isSelfEnrollment);
        putValue("generic.isAddNewPhone", isAddNewPhone);
        addAttribute(ATT_NAME_PATH, new XmlNode.Attribute2("name", "preAdhesionToken"));
        putValue("token.value" , preAdhesionToken);
        mergeFrom("customer", customer);
    }
}

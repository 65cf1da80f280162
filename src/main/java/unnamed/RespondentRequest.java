/*
 * Builds the JSON body for a respondent request from a respondent user, a phone number and a
 * described enum value. buildJson casts the user and the enum to their concrete types to read
 * their fields directly, so any other implementation fails with a ClassCastException.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;

public class RespondentRequest extends JsonBuilderBase {

    public static final String ATT_NAME_PATH = "/token";
    public RespondentUser respondentUser;
    public String phone;
    public EnumDescriptor.Described enumRes;

    public RespondentRequest(RespondentUser respondentUser, String phone, EnumDescriptor.Described enumRes) {
        this.respondentUser = respondentUser;
        this.phone = phone;
        this.enumRes = enumRes;
    }

    @Override
    public void buildJson() {
        putValue("systemUser.userId", (($AutoValue_RespondentUser) respondentUser).userId);
        // The enum's long description becomes the first part of the message and its short
        // description becomes the last part.
        putValue("generic.firstPartMessageText", ((EnumDescription) enumRes).enumLongDesc);
        putValue("generic.lastPartMessageText", ((EnumDescription) enumRes).enumShortDesc);
        // The name attribute is added at the token path just before the token value is written.
        addAttribute(ATT_NAME_PATH, new XmlNode.Attribute2("name", "preAdhesionToken"));
        putValue("token.value", (($AutoValue_RespondentUser) respondentUser).adhesionToken);
        putValue("contactPhone.phoneNumber", phone);

    }

}

package unnamed;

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
        // respondentUser and enumRes must be non-null when this runs. The long description is the
        // first message part and the short one the last.
        putValue("systemUser.userId", respondentUser.userId());
        putValue("generic.firstPartMessageText", enumRes.enumLongDesc());
        putValue("generic.lastPartMessageText", enumRes.enumShortDesc());
        // Tags the /token node with name="preAdhesionToken", alongside the token value written
        // next.
        addAttribute(ATT_NAME_PATH, new Attributes.Attribute2("name", "preAdhesionToken"));
        putValue("token.value", respondentUser.adhesionToken());
        putValue("contactPhone.phoneNumber", phone);

    }

}

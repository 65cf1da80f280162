/*
 * Holds the data of an adhesion request and writes it into JSON through the base builder. The
 * constructor wraps the raw token string in a Token tagged with a name attribute. buildJson then
 * places each field under a fixed path. The token, the individual data and the key type go through
 * mergeFrom, while the customer, authentication, summaries and phone number go through putValue.
 * buildJson reads only what the constructor stored, so the constructor's values are what ends up
 * in the JSON.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.BasicIndividualData;
import ar.bramevan.communication.services.common.entities.KeyType;
import ar.bramevan.communication.services.common.entities.Token;

public class AdhesionRequest extends JsonBuilderBase {
    public Token adhesionTokenValue;
    public JsonObject customer;
    public JsonObject authentication;
    public BasicIndividualData basicIndividualData;
    public JsonArray accountESummaries;
    public JsonArray creditCardESummaries;
    public String contactPhoneNumber;
    public KeyType keyType;

    @Override
    public void buildJson() {
        mergeFrom("token", this.adhesionTokenValue);
        putValue("customer", this.customer);
        putValue("authentication", this.authentication);
        mergeFrom("basicIndividualData", this.basicIndividualData);
        putValue("accountESummaries", this.accountESummaries);
        putValue("creditCardESummaries", this.creditCardESummaries);
        putValue("contactPhone.phoneNumber", this.contactPhoneNumber);
        mergeFrom("keyType", this.keyType);
    }

    public AdhesionRequest(String tokenValue, JsonObject authentication, BasicIndividualData basicIndividualData, String contactPhoneNumber, JsonObject customer, JsonArray accountESummaries, JsonArray creditCardESummaries,KeyType keyType) {
        super();
        Token adhesionToken = new Token(tokenValue);
        // Tags the /token node with a name attribute set to adhesionToken before the token is kept
        // for buildJson.
        adhesionToken.addAttribute("/token", new XmlNode.Attribute2("name", "adhesionToken"));
        this.adhesionTokenValue = adhesionToken;
        this.customer = customer;
        this.authentication = authentication;
        this.basicIndividualData = basicIndividualData;
        this.accountESummaries = accountESummaries;
        this.creditCardESummaries = creditCardESummaries;
        this.contactPhoneNumber = contactPhoneNumber;
        this.keyType = keyType;
    }
}

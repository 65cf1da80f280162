/*
 * Request body that puts a user id and an SMS token code into the JSON under their dotted keys.
 */
package unnamed;

public class TokenSmsRequest extends JsonBuilderBase {

    public String userId;
    public String code;

    public TokenSmsRequest(String userId, String code) {
        this.userId = userId;
        this.code = code;
    }

    @Override
    public void buildJson() {
        putValue("systemUser.userId", userId);
        putValue("generic.tokenSMS", code);
    }

}

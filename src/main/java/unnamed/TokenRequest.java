/*
 * Request body with one token: the string is wrapped in a Token, and buildJson adds the token and
 * its name attribute only when the value is non-empty.
 */
package unnamed;

import android.text.TextUtils;

import ar.bramevan.communication.services.common.entities.Token;

public class TokenRequest extends JsonBuilderBase {


    public Token token;


    public TokenRequest(String token) {
        this.token = new Token(token);
    }





    @Override
    public void buildJson() {

        String value = this.token.value;
        // TextUtils.isEmpty is also true for null, so a null value adds neither entry.
        if (!TextUtils.isEmpty(value)) {
            this.putValue("token", this.token);
            this.addAttribute("token", new XmlNode.Attribute2("name", "token"));
        }




    }
}

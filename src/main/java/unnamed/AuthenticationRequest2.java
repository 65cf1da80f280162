/*
 * Builds a JSON body with two entries: the authentication under "authentication" and the customer
 * under "customer". buildJson reads the public fields when it is called, so any change to them
 * after construction still shows up in the output.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Authentications;
import ar.bramevan.communication.services.common.entities.Customer;

public class AuthenticationRequest2 extends JsonBuilderBase {
    public static final String AUTHENTICATION_PATH = "authentication";
    public Customer token;
    public Authentications authentication;

    public AuthenticationRequest2(Authentications authentication, Customer token) {
        this.token = token;
        this.authentication = authentication;
    }

    @Override
    public void buildJson() {
        putValue(AUTHENTICATION_PATH, authentication);
        putValue("customer", token);
    }
}

/*
 * Writes authentication fields into the JSON built by JsonBuilderBase, but only when the dynamic
 * authentication object carries an answer or an alias. The top-level alias and the temporal answer
 * are each added only when non-empty.
 */
package unnamed;

import android.text.TextUtils;

public class AuthenticationSection extends JsonBuilderBase {
    public static final String ROOT_PATH = "authentication";
    public static final String ATT_NAME_PATH = "/" + ROOT_PATH;
    public static final String DYNAMIC_AUTHENTICATION_PATH = ROOT_PATH + ".dynamicAuthenticacion";
    public DynamicAuthentication dynamicAuthenticacion = new DynamicAuthentication();
    public String alias = "";
    public String temporalAuthenticationAnswer = "";
    public static final String ATT_NAME = "name";

    @Override
    public void buildJson() {
        // With no dynamic authentication data nothing is written at all, so a non-empty alias or
        // temporalAuthenticationAnswer on its own is dropped.
        if (dynamicAuthenticacion == null || (TextUtils.isEmpty(dynamicAuthenticacion.authenticationAnswer) && TextUtils.isEmpty(dynamicAuthenticacion.alias))) {
            return;
        }
        mergeFrom(DYNAMIC_AUTHENTICATION_PATH, dynamicAuthenticacion);
        if (!TextUtils.isEmpty(alias)) {
            putValue(ROOT_PATH+".alias", alias);
        }
        if (!TextUtils.isEmpty(temporalAuthenticationAnswer)) {
            putValue(ROOT_PATH+".temporalAuthenticationAnswer", temporalAuthenticationAnswer);
        }

    }
}

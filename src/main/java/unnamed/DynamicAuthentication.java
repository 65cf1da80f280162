package unnamed;

import android.text.TextUtils;

/**
 * The "dynamicAuthenticacion" part of an authentication section: the user's alias and the answer
 * (password). Callers may set the fields or write at the dotted paths directly; buildJson writes
 * only the fields that are set, so a value put at a path stays.
 */
public class DynamicAuthentication extends JsonBuilderBase {

    public static final String ROOT_PATH = "dynamicAuthenticacion";

    public String alias = "";
    public String authenticationAnswer = "";

    @Override
    public void buildJson() {
        if (!TextUtils.isEmpty(alias)) {
            putValue(ROOT_PATH + ".alias", alias);
        }
        if (!TextUtils.isEmpty(authenticationAnswer)) {
            putValue(ROOT_PATH + ".authenticationAnswer", authenticationAnswer);
        }
    }
}

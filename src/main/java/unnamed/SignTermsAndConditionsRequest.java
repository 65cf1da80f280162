/*
 * Builds the request for the terms-and-conditions signing service. The constructor fills a generic
 * parameter body with the accepted version. The getters hand the fixed service name, version 1.1
 * and that body to the MessageBuilder base, with null for security and metadata.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SignTermsAndConditionsRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "singleSelectSystemUserSignTermsAndCondForECheck";
    public static final String VERSION = "1.1";

    public GenericParamsBuilder body;

    public SignTermsAndConditionsRequest(String termsAndConditionsVersion) {

        //Body JSON
        body = new GenericParamsBuilder();
        // Declares type java.lang.String on the slash-separated attribute path, then stores the
        // version under the dotted key.
        body.addAttribute("/generic/sTermsAndConditionsVersion", new XmlNode.Attribute2("type", "java.lang.String"));
        body.putValue("generic.sTermsAndConditionsVersion", termsAndConditionsVersion);
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }
}

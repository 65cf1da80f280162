/*
 * Describes a service request named processTokenSMSToCustomerSend, version 1.0, whose body carries
 * the user, operator id and description. The metadata depends on the token: an empty token sends
 * the user's id in an ExecutingOperatorBody, otherwise the token is sent in FeatureIdParams. No
 * security section is supplied.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;

public class ProcessTokenSmsRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "processTokenSMSToCustomerSend";
    public static final String VERSION = "1.0";
    public RespondentRequest body;
    public String token;
    public String userId;
    /**
     * Petición para enviar la solicitud de token al back
     *
     * @param token token; si está vacío la metadata usa el id del usuario.
     */
    public ProcessTokenSmsRequest(RespondentUser user, String operatorId, EnumDescriptor.Described description, String token) {
        this.body = new RespondentRequest(user, operatorId, description);
        this.token = token;
        // The cast requires user to be a $AutoValue_RespondentUser instance.
        this.userId = (($AutoValue_RespondentUser) user).userId;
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
    @Override
    public JsonBuilderBase getMetadata() {
        // isEmpty is called directly, so token must be non-null.
        if(this.token.isEmpty()){
            return new ExecutingOperatorBody(this.userId);
        }else{
            return new FeatureIdParams(this.token);
        }
    }
    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }
}

/*
 * Request message for the insertQuestionAnswerFailed service, version 1.1, whose body holds only a
 * system user identified by the given id. No metadata or security builders are supplied.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.SystemUser;

public class InsertQuestionAnswerFailedRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "insertQuestionAnswerFailed";
    public static final String VERSION = "1.1";

    public SystemUserHolder body;

    public InsertQuestionAnswerFailedRequest(String userId){
        // A fresh SystemUser gets only userId set and all other fields keep their defaults.
        SystemUser systemUser = new SystemUser();
        systemUser.userId = userId;
        body = new SystemUserHolder(systemUser);
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }
}

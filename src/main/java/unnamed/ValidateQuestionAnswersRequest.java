package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.SystemUser;

/**
 * Request for the validateQuestionAnswers service, version 1.0: one answer to one stored question
 * of the user. The reply says in generic.correctAnswer whether it matched ("1").
 */
public class ValidateQuestionAnswersRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "validateQuestionAnswers";
    public static final String VERSION = "1.0";

    public SecurityQuestionAnswerParams body;

    public ValidateQuestionAnswersRequest(String userId, String answer, String sQuestionId) {
        SystemUser systemUser = new SystemUser();
        systemUser.userId = userId;
        body = new SecurityQuestionAnswerParams(systemUser, answer, sQuestionId);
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

/*
 * Request parameters for a security-question answer: buildJson hands the system user to mergeFrom
 * under the key systemUser, then writes the answer and question id at the two dotted paths.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SystemUser;

public class SecurityQuestionAnswerParams extends JsonBuilderBase {

    public static final String ANSWER_PATH = "questionAnswer.answer";
    public static final String SQUESTIONID_PATH = "questionAnswer.sQuestionId";

    // Values
    public SystemUser systemUser;
    public String answer;
    public String sQuestionId;

    public SecurityQuestionAnswerParams(SystemUser systemUser, String answer, String sQuestionId) {
        this.systemUser = systemUser;
        this.answer = answer;
        this.sQuestionId = sQuestionId;
    }

    @Override
    public void buildJson() {
        mergeFrom("systemUser", this.systemUser);
        putValue(ANSWER_PATH, this.answer);
        putValue(SQUESTIONID_PATH, this.sQuestionId);
    }

}

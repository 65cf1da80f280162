/*
 * Builds the request message for the "insertQuestionAnswerUser" service, version 1.1, which sends
 * a customer's questionnaire answers. The body wraps the customer and the list of answers, and no
 * metadata or security section is supplied.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.QuestionAnswer;

import java.util.List;

public class InsertQuestionAnswerUserRequest extends MessageBuilder {

    public CustomerQuestionnaire body;
    public static final String SERVICE_NAME = "insertQuestionAnswerUser";
    public static final String VERSION = "1.1";

    public InsertQuestionAnswerUserRequest(Customer customer, List<QuestionAnswer> questionAnswer) {
        body = new CustomerQuestionnaire(customer, questionAnswer);
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    /**
     * Both getMetadata and getSecurity return null, leaving it to the MessageBuilder base class to
     * handle a message that lacks those sections.
     */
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
    public String getVersion() {
        return VERSION;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }
}

/*
 * Builds and sends a user's security question answers. The customer is taken from the current
 * session values. Each answer is copied into a fresh QuestionAnswer, and the list is wrapped in an
 * insert request built for the scenario channel. The request is sent asynchronously, and the
 * result goes to the given callback.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.QuestionAnswer;

import java.util.ArrayList;

public class SecurityQuestionsHelper {

    // FUNCION DE ESCENARIO
    public static final String FUNCTIONALITY = "RF-50-09";

    // CHANNEL del escenario
    public static final String CHANNEL = "node106z@net.technisys.RF.50.09@PR.58@DB-MB-BI";

    // KEYS de generic params
    public static final String HAS_SECURITY_QUESTIONS = "generic.hasSecurityQuestions";
    /**
     * These are the generic-params keys that say whether the user has security questions and how
     * many must be answered.
     */
    public static final String NUMBER_TO_BE_ANSWERED = "generic.numberToBeAnswered";

    // Gramática para ingreso de respuestas:
    public static final String QUESTION_ANSWERS = "questionAnswers";

    // =================================================================================================================

    public static Customer createCustomer() {

        // Every identifying field is read from the session helper at call time, so the session
        // must already hold them.
        Customer c = new Customer();
        c.entityBV = BanelcoSessionHelper.getEntityBv();
        // entityMIS is written through putValue under a dotted path, while the other fields are
        // set directly.
        c.putValue("customer.entityMIS", BanelcoSessionHelper.getEntityMis());
        c.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
        c.setIdentificationTypeMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());
        return c;
    }

    public static void sendSecurityQuestionAnswers(ArrayList<QuestionAnswer> questionAnswers,
                                                   ReceiptCallback callback) {

        Customer customer = createCustomer();

        ArrayList<QuestionAnswer> questionAnswersList = new ArrayList<>();
        // Only answer and sQuestionId are copied; other fields of the input items are dropped. An
        // empty input list sends an empty answer list.
        for (QuestionAnswer item : questionAnswers) {

            QuestionAnswer questionAnswer = new QuestionAnswer();
            questionAnswer.answer = item.answer;
            questionAnswer.sQuestionId = item.sQuestionId;

            questionAnswersList.add(questionAnswer);
        }

        InsertQuestionAnswerUserRequest request = new InsertQuestionAnswerUserRequest(customer, questionAnswersList);
        // CHANNEL identifies the scenario the request is built for.
        ApiRequest serviceRequest = request.buildRequest(CHANNEL);
        BSRequestManager.sendRequestAsync(serviceRequest, callback);

    }

}

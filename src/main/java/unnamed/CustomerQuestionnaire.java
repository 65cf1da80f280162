/*
 * Wraps a customer and its question answers for JSON output. The constructor converts the answers
 * right away, collecting each answer's finished JSON into one array. buildJson later writes the
 * customer and that array into this object.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.QuestionAnswer;

import java.util.List;

public class CustomerQuestionnaire extends JsonBuilderBase {
    public Customer customer;
    public JsonArray questionAnswers = new JsonArray();

    /**
     * Answers are turned into JSON here, once, so changes made to an answer afterwards do not
     * reach the array. An empty list leaves the array empty, and a null list throws
     * NullPointerException in the loop.
     */
    public CustomerQuestionnaire(Customer customer, List<QuestionAnswer> questions) {
        for (QuestionAnswer q : questions) {
            // each answer builds its own JSON before it is added
            q.buildJson();
            questionAnswers.add(q.json);
        }

        // The customer is stored only after every answer has built its JSON, so an exception from
        // an answer stops construction before this line.
        this.customer = customer;
    }

    @Override
    public void buildJson() {
        mergeFrom("customer", customer);
        putValue("questionAnswers", questionAnswers);
    }
}

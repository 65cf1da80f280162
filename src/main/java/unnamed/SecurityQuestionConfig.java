/*
 * Holds keys and paths for a security-question workflow and loads stored question answers from
 * ConfigManager3. loadQuestionAnswers resolves the answers key and reads the stored value. It
 * falls back to a new empty JsonArray when that value is null or when any step throws.
 */
package unnamed;

public class SecurityQuestionConfig {

    public static final String WF_TOTAL_QUESTION = "wf.totalQuestion";

    public static final String NUMBER_OF_QUESTIONS = "6";

    public static final int CALLBACK_ID = 103;
    public static final String QUESTION_ANSWERS_KEY = "wf.questionAnswers";
    public static final String QUESTION_ANSWERS_PATH = "questionAnswers";
    public static final String GENERIC_KEY = "wf.generic";
    public static final String GENERIC_PATH = "generic";
    public static final String HAS_SECURITY_QUESTION = "wf.hasSecurityQuestions";

    public static JsonArray loadQuestionAnswers() {
        JsonArray questionAnswers;
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            String callback = configManager.resolveKey(QUESTION_ANSWERS_KEY, "50-11");
            // A stored value of another type makes this cast throw ClassCastException, which the
            // catch below turns into the empty-array result.
            questionAnswers = (JsonArray) configManager.readValue(callback);
            if(questionAnswers != null){
                return questionAnswers;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each fallback is a fresh array, so one caller changing it does not affect another.
        questionAnswers = new JsonArray();
        return questionAnswers;
    }
}

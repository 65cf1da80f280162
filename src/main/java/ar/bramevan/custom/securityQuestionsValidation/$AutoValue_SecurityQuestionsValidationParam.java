/*
 * Immutable value holding the settings of a security-question validation step, with null checks on
 * its two strings and field-by-field equality and hashing.
 * AutoValue_SecurityQuestionsValidationParam adds parcel support over these same public final
 * fields.
 */
package ar.bramevan.custom.securityQuestionsValidation;

public abstract class $AutoValue_SecurityQuestionsValidationParam extends SecurityQuestionsValidationParam {
    public final String title;
    public final boolean selfManagement;
    public final String executingOpId;
    /**
     * smTypeInt has no accessor override here and is read through the public field, yet it still
     * takes part in toString, equals and hashCode.
     */
    public final int smTypeInt;
    public final boolean hasQuestionAnswers;
    public final int totalCorrectQuestions;

    /**
     * title and executingOpId must be non-null; a null one throws NullPointerException naming the
     * field. That check lets equals and hashCode call methods on them without checks.
     */
    public $AutoValue_SecurityQuestionsValidationParam(String title, boolean selfManagement, String executingOpId,
            int smTypeInt, boolean hasQuestionAnswers, int totalCorrectQuestions) {
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        this.selfManagement = selfManagement;
        if (executingOpId == null) {
            throw new NullPointerException("Null executingOpId");
        }
        this.executingOpId = executingOpId;
        this.smTypeInt = smTypeInt;
        this.hasQuestionAnswers = hasQuestionAnswers;
        this.totalCorrectQuestions = totalCorrectQuestions;
    }

    @Override
    String title() {
        return title;
    }

    @Override
    boolean hasQuestionAnswers() {
        return hasQuestionAnswers;
    }

    @Override
    int totalCorrectQuestions() {
        return totalCorrectQuestions;
    }

    @Override
    boolean selfManagement() {
        return selfManagement;
    }

    @Override
    String executingOpId() {
        return executingOpId;
    }

    @Override
    public String toString() {
        return "SecurityQuestionsValidationParam{title=" + this.title + ", selfManagement=" + this.selfManagement + ", executingOpId=" + this.executingOpId + ", smTypeInt=" + this.smTypeInt + ", hasQuestionAnswers=" + this.hasQuestionAnswers + ", totalCorrectQuestions=" + this.totalCorrectQuestions + "}";
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // An object of type SecurityQuestionsValidationParam is cast to this class and compared on
        // all six fields: strings with equals, the rest with ==.
        if (object instanceof SecurityQuestionsValidationParam) {
            $AutoValue_SecurityQuestionsValidationParam that = ($AutoValue_SecurityQuestionsValidationParam) object;
            return this.title.equals(that.title) && this.selfManagement == that.selfManagement && this.executingOpId.equals(that.executingOpId) && this.smTypeInt == that.smTypeInt && this.hasQuestionAnswers == that.hasQuestionAnswers && this.totalCorrectQuestions == that.totalCorrectQuestions;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying the running value by 1000003 and XOR-ing in the
        // field's hash. Booleans give 1231 for true and 1237 for false, as Boolean.hashCode does,
        // and ints give themselves. Integer overflow simply wraps around.
        int h = 1;
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.selfManagement ? 1231 : 1237;
        h *= 1000003;
        h ^= this.executingOpId.hashCode();
        h *= 1000003;
        h ^= this.smTypeInt;
        h *= 1000003;
        h ^= this.hasQuestionAnswers ? 1231 : 1237;
        h *= 1000003;
        h ^= this.totalCorrectQuestions;
        return h;
    }

}

/*
 * Stores one question as a string id, an int id and the question text. Both strings must be
 * non-null, and equality and hashing use all three values in declaration order. toString hands the
 * builder, the text and the closing brace to CommonHelpers.appendAndBuild to finish the output.
 */
package ar.bramevan.custom.selfManagement.result;

import unnamed.CommonHelpers;

public abstract class $AutoValue_Question extends Question {

    public final String questionId;
    public final int sQuestionId;
    public final String questionText;

    public $AutoValue_Question(
            String questionId,
            int sQuestionId,
            String questionText) {
        // The checks run in parameter order, so when both strings are null the exception names
        // questionId.
        if (questionId == null) {
            throw new NullPointerException("Null questionId");
        }
        this.questionId = questionId;
        this.sQuestionId = sQuestionId;
        if (questionText == null) {
            throw new NullPointerException("Null questionText");
        }
        this.questionText = questionText;
    }

    @Override
    public String toString() {
        return CommonHelpers.appendAndBuild(CommonHelpers.newStringBuilder("Question{questionId=").append(questionId)
                .append(", sQuestionId=").append(sQuestionId)
                .append(", questionText="), questionText, "}");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Question) {
            $AutoValue_Question that = ($AutoValue_Question) o;
            return (this.questionId.equals(that.questionId))
                    && (this.sQuestionId == that.sQuestionId)
                    && (this.questionText.equals(that.questionText));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= questionId.hashCode();
        h$ *= 1000003;
        // The int id is XORed in as is, with no separate hashing step. For example, after a
        // questionId of "a" (hash 97) the running value is 1000003 ^ 97 = 999970, which is
        // multiplied by 1000003 before sQuestionId enters.
        h$ ^= sQuestionId;
        h$ *= 1000003;
        h$ ^= questionText.hashCode();
        return h$;
    }

}

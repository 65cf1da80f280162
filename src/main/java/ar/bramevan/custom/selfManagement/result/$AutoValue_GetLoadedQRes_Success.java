/*
 * Pairs a hasQuestions flag with a list of Question objects as a success result. The constructor
 * requires a non-null list, and equals and hashCode combine both values, flag first. Nothing here
 * ties the flag to whether the list is empty, so the two can disagree.
 */
package ar.bramevan.custom.selfManagement.result;

import java.util.ArrayList;

import unnamed.CommonHelpers;

public abstract class $AutoValue_GetLoadedQRes_Success extends GetLoadedQRes.Success {

    public final boolean hasQuestions;
    public final ArrayList<Question> questions;

    public $AutoValue_GetLoadedQRes_Success(
            boolean hasQuestions,
            ArrayList<Question> questions) {
        // The flag is assigned before the list check runs, but a null list still aborts
        // construction with a NullPointerException.
        this.hasQuestions = hasQuestions;
        if (questions == null) {
            throw new NullPointerException("Null questions");
        }
        this.questions = questions;
    }

    @Override
    public String toString() {
        return CommonHelpers.newStringBuilder("Success{hasQuestions=").append(hasQuestions)
                .append(", questions=").append(questions).append("}").toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GetLoadedQRes.Success) {
            $AutoValue_GetLoadedQRes_Success that = ($AutoValue_GetLoadedQRes_Success) o;
            return (this.hasQuestions == that.hasQuestions)
                    && (this.questions.equals(that.questions));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Booleans contribute their fixed hashes, 1231 for true and 1237 for false. With true, the
        // running value is 1000003 ^ 1231 = 1001100. That is then multiplied by 1000003, with int
        // overflow wrapping, before the list hash is XORed in.
        h$ ^= hasQuestions ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= questions.hashCode();
        return h$;
    }

}

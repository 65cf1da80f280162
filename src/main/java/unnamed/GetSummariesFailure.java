package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.GetSummariesRes;

/**
 * The result of a summaries reply that could not be read.
 */
public final class GetSummariesFailure extends GetSummariesRes.Failure {

    @Override
    public String toString() {
        return "Failure{}";
    }
}

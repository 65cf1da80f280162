/*
 * Turns a JSON response into a GetSummariesRes result that carries the account and credit-card
 * summary arrays as JSON text, or into a failure result when reading the response throws.
 */
package ar.bramevan.custom.challenge.emailAddress.results;

import static java.util.Optional.ofNullable;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import unnamed.GetSummariesFailure;
import unnamed.JsonArray;
import unnamed.JsonObject;

public class GetSummariesRes {

    private GetSummariesRes() {
    }

    public static GetSummariesRes fromResponse(final JsonObject response) {

        try {
            // A missing array becomes an empty string rather than null, so the success result
            // always receives two non-null strings.
            final String accounts = ofNullable(response.getJsonArray("accountESummaries"))
                    .map(JsonArray::toString)
                    .orElse("");

            final String creditCards = ofNullable(response.getJsonArray("creditCardESummaries"))
                    .map(JsonArray::toString)
                    .orElse("");

            return new AutoValue_GetSummariesRes_Success(accounts, creditCards);
        } catch (Exception e) {
            return new GetSummariesFailure();
        }
    }

    @AutoValue
    public static abstract class Success extends GetSummariesRes implements Parcelable {
    }

    @AutoValue
    public static abstract class Failure extends GetSummariesRes {
    }
}

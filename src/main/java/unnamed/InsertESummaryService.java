/*
 * Builds the insertESummary 1.0 request. The constructor captures the user id, the e-mail and both
 * summary strings, and the anonymous body writes them under their dotted keys when its buildJson
 * is called. Only a body is sent, since metadata and security are null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;

/**
 * Subscribes the customer's accounts and cards to e-statements at the given address. The body holds
 * the user, the address and the account and card summaries (already rewritten to that address).
 */
public class InsertESummaryService extends MessageBuilder {
    public static final String SERVICE_NAME = "insertESummary";
    public static final String VERSION = "1.0";

    public final JsonBuilderBase body;

    public InsertESummaryService(final RespondentUser respondentUser, final String email,
                                 final String accountSummaries, final String creditCardSummaries) {
        // The cast works only when the RespondentUser is the $AutoValue_RespondentUser
        // implementation; any other one throws ClassCastException here. The id is read once, so
        // the body keeps the value it had at construction.
        final String userId = (($AutoValue_RespondentUser) respondentUser).userId;
        // The putValue calls run only when buildJson is called, not in this constructor, and they
        // read the captured final values at that point.
        body = new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("systemUser.userId", userId);
                putValue("generic.emailAddressComplete", email);
                putValue("accountESummaries", accountSummaries);
                putValue("creditCardESummaries", creditCardSummaries);
            }
        };
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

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
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }
}

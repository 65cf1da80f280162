/*
 * Calls a service with the current session and retries when the token is expired or the reply is
 * an auth failure, refreshing the session between tries. The recall counter lives on the instance
 * and is never reset, so maxRecall limits retries over the whole life of the instance.
 */
package unnamed;

import java.util.Date;

public class RecallingServiceCaller {

    public ServiceCaller bsCallService;
    public int recall;
    public int maxRecall;
    public ValueResultBase callServiceParams;

    public RecallingServiceCaller(ServiceCaller callServiceRequest,
                                  int recallCount, ValueResultBase callServiceParams) {

        this.bsCallService = callServiceRequest;
        this.callServiceParams = callServiceParams;
        this.maxRecall = recallCount;
        this.recall = 0;
    }

    public JsonObject callWithRecall(SessionHolder sessionHolder,
                                     ApiRequest apiRequest,
                                     AuthToken authToken,
                                     TokenHandler tokenHandler) {
        if ( this.callServiceParams != null ) {
            boolean authTokenIsValid = false;
            if (authToken != null) {
                // Needs authToken to be an AccessToken. The token counts as valid only if it
                // expires more than one second from now; one that expires in 500 ms is treated as
                // expired and triggers a retry.
                authTokenIsValid = new Date(new Date().getTime() + 1000).before(((AccessToken)authToken).expireDate);
            }
            if ( authTokenIsValid ) {
                JsonObject response = this.bsCallService.call(this.callServiceParams, sessionHolder.getSession());
                if ( tokenHandler.isAuthFailure(response) && (this.recall < this.maxRecall) ) {
                    return this.retryCall(sessionHolder, apiRequest, tokenHandler);
                } else {
                    // A failed reply is returned as it is once the retries are used up.
                    return response;
                }
            } else if ( this.recall < this.maxRecall ) {
                return this.retryCall(sessionHolder, apiRequest, tokenHandler);
            }
        }
        // Null params, or an invalid token with no retries left, give null.
        return null;
    }

    public final JsonObject retryCall(SessionHolder sessionHolder,
                                      ApiRequest apiRequest,
                                      TokenHandler tokenHandler) {
        ++this.recall;
        // Example: with maxRecall 2 and an expired token, at most two of these calls happen before
        // a reply or null comes back.
        JsonObject authServiceResponse = this.bsCallService.call(this.callServiceParams, apiRequest);
        AuthToken session = authServiceResponse != null ? tokenHandler.refreshAccessToken(authServiceResponse) : null;
        // A null reply stores a null session, so the recursive call sees no token and retries
        // again if it can.
        sessionHolder.setSession(session);
        return this.callWithRecall(sessionHolder, apiRequest, session, tokenHandler);
    }
}

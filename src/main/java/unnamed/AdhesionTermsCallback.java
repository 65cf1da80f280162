/*
 * On success, starts a follow-up request for the respondent user held by the activity and passes
 * its result to AdhesionCallbackHandler; on error, it shows the response through the activity. The
 * activity's mRespondentUser must be set and must be an $AutoValue_RespondentUser, because its
 * userId is read through that cast.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.adhesion.AdhesionTermsAndConditionsActivity;

public class AdhesionTermsCallback implements ReceiptCallback {

    public final AdhesionTermsAndConditionsActivity activity;

    public AdhesionTermsCallback(AdhesionTermsAndConditionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject response) {
        AdhesionTermsAndConditionsActivity.showResponseError(activity, response);
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        RespondentUser user = activity.mRespondentUser;
        String userId = (($AutoValue_RespondentUser) user).userId;

        SingleSelectSystemUserRequest soliCuentaRequest = new SingleSelectSystemUserRequest(userId);
        // The follow-up uses its own channel string and is sent asynchronously, so this callback
        // returns before the handler runs.
        ApiRequest soliRequestParams = soliCuentaRequest.buildMessage("node106z@net.technisys.RF.50.03@PR.58@DB-MB-BI");

        AdhesionCallbackHandler adhesionCallbackHandler = new AdhesionCallbackHandler(activity);
        BSRequestManager.sendRequestAsync(soliRequestParams, adhesionCallbackHandler);
    }
}

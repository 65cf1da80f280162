/*
 * Receives the summaries reply that ChallengeCallback requests after the challenge, and then ends
 * the self-management flow by leaving the activity. When ChallengeCallback's adhesionFlow is set,
 * it starts AdhesionActivity with the respondent user carrying the challenge's token; otherwise it
 * starts the RNP challenge. A successful or failed summaries reply stores the summaries, or an
 * empty placeholder, in the activity's state first, while an error reply skips that step but
 * otherwise continues the same way. All state is read from and written to the activity through the
 * wrapped ChallengeCallback.
 */
package ar.bramevan.custom.selfManagement;

import android.content.Intent;
import android.os.Bundle;

import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.adhesion.AdhesionActivity;
import ar.bramevan.custom.selfManagement.result.$AutoValue_VerifyCustomerChallengeRes_Success;
import ar.bramevan.custom.challenge.emailAddress.results.AutoValue_GetSummariesRes_Success;
import ar.bramevan.custom.challenge.emailAddress.results.GetSummariesRes;

import unnamed.JsonObject;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.RecoveryLauncher;

public class SummariesCallback implements ReceiptCallback {

    /**
     * This gives access to the activity, the flow flag, the respondent user and the activity used
     * to build the adhesion intent.
     */
    final ChallengeCallback callback;

    public SummariesCallback(ChallengeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(JsonObject response) {
        // On error the flow still moves on. The dismissal here covers only the adhesion branch,
        // since startRnpChallenge dismisses the dialog itself.
        ProgressDialogManager.getInstance().dismissDialog();
        if (this.callback.adhesionFlow) {
            Bundle configBundle = SelfManagementActivity.buildConfigBundle(this.callback.selfManagementActivity);
            RespondentUser respondentUser = this.callback.respondentUser;
            SelfManagementState state = this.callback.selfManagementActivity.mSelfManagementState;
            $AutoValue_VerifyCustomerChallengeRes_Success challenge =
                    ($AutoValue_VerifyCustomerChallengeRes_Success) (($AutoValue_SelfManagementState) state).verifyCustomerChallengeRes;
            if (challenge != null) {
                $AutoValue_RespondentUser.Builder builder = ($AutoValue_RespondentUser.Builder) respondentUser.toBuilder();
                // Without a challenge result, the respondent user is passed on unchanged, with no
                // adhesion token set.
                builder.adhesionToken = challenge.tokenValue;
                respondentUser = builder.build();
            }
            Intent intent = AdhesionActivity.createIntent(respondentUser, state, this.callback.macroActivity);
            // The configuration bundle, possibly empty, is merged into the adhesion intent's
            // extras.
            intent.putExtras(configBundle);
            RecoveryLauncher.logRecoveryStart(this.callback.selfManagementActivity.getApplicationContext(), RecoveryLauncher.RecoveryOperation.ADHESION);
            this.callback.selfManagementActivity.startActivity(intent);
        } else {
            // The RNP path receives the respondent user as ChallengeCallback got it, without the
            // challenge token.
            this.callback.selfManagementActivity.startRnpChallenge(this.callback.respondentUser, this.callback.selfManagementActivity.mSelfManagementState);
        }
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        // The placeholder Success with two empty strings stands in for any non-Success result, so
        // the state always gets a summariesRes on this path.
        GetSummariesRes result = GetSummariesRes.fromResponse(response);
        GetSummariesRes.Success success = new AutoValue_GetSummariesRes_Success("","");

        if (result instanceof GetSummariesRes.Success) {
            success = (GetSummariesRes.Success) result;
        }
        // The builder has no setter for the summaries; they go to the generated builder's field.
        $AutoValue_SelfManagementState.StateBuilder stateBuilder =
                ($AutoValue_SelfManagementState.StateBuilder) this.callback.selfManagementActivity.mSelfManagementState.toBuilder();
        stateBuilder.summariesRes = success;
        // This is stored before branching so that AdhesionActivity and the RNP navigator both
        // receive the state with summaries.
        this.callback.selfManagementActivity.mSelfManagementState = stateBuilder.build();

        if (this.callback.adhesionFlow) {
            ProgressDialogManager.getInstance().dismissDialog();
            Bundle configBundle = SelfManagementActivity.buildConfigBundle(this.callback.selfManagementActivity);
            // The adhesion goes on with the token the challenge answered.
            RespondentUser respondentUser = this.callback.respondentUser;
            SelfManagementState state = this.callback.selfManagementActivity.mSelfManagementState;
            // Like onError, this reads the stored challenge result and leaves the user unchanged
            // when it is null.
            $AutoValue_VerifyCustomerChallengeRes_Success challenge =
                    ($AutoValue_VerifyCustomerChallengeRes_Success) (($AutoValue_SelfManagementState) state).verifyCustomerChallengeRes;
            if (challenge != null) {
                $AutoValue_RespondentUser.Builder builder = ($AutoValue_RespondentUser.Builder) respondentUser.toBuilder();
                builder.adhesionToken = challenge.tokenValue;
                respondentUser = builder.build();
            }
            Intent intent = AdhesionActivity.createIntent(respondentUser, state, this.callback.macroActivity);
            intent.putExtras(configBundle);
            RecoveryLauncher.logRecoveryStart(this.callback.selfManagementActivity.getApplicationContext(), RecoveryLauncher.RecoveryOperation.ADHESION);
            this.callback.selfManagementActivity.startActivity(intent);
        } else {
            // Here the progress dialog is left to startRnpChallenge, which dismisses it before
            // starting RNPActivity.
            this.callback.selfManagementActivity.startRnpChallenge(this.callback.respondentUser, this.callback.selfManagementActivity.mSelfManagementState);
        }
    }
}

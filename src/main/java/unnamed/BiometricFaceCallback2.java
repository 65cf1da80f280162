/*
 * Handles the reply to a face-enrollment query. On success it dismisses the progress dialog and
 * derives an enrollment flag and the gender from the reply. It then writes them into rebuilt
 * copies of the activity's biometric parameters, saved state and user data, and shares the new
 * saved state with GlobalPositionActivity's static view model. Success and error both end by
 * calling callCheckFaceEnrollmentState on the same activity, so that check runs however the
 * request ends.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.custom.globalPosition.$AutoValue_GlobalPositionSavedState;
import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.globalPosition.GlobalPositionActivity;
import ar.bramevan.security.biometric.BiometricDataActivity;
import ar.bramevan.security.biometricFace.$AutoValue_BiometricFaceParameters;
import ar.bramevan.security.biometricFace.BiometricFaceParameters;

public class BiometricFaceCallback2 implements ReceiptCallback {

    @NonNull
    public final BiometricDataActivity activity;

    public BiometricFaceCallback2(@NonNull BiometricDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiptReady(JsonObject data) {

        ProgressDialogManager.getInstance().dismissDialog();

        // Missing keys default to an empty string, so an absent field counts as not "1".
        final String faceRegistered = data.optString("registeredFace", "");
        final String faceEnrolled = data.optString("enrolledFace", "");
        final String gender = data.optString("gender", "");

        // Both flags must be "1": registeredFace "1" with enrolledFace "0" or missing gives "0".
        final String res =
                faceRegistered.equals("1") &&
                        faceEnrolled.equals("1")
                        ? "1"
                        : "0";

        // These casts only work if the stored objects are the concrete AutoValue classes, because
        // the builders' fields are assigned directly.
        final $AutoValue_GlobalPositionSavedState savedState = ($AutoValue_GlobalPositionSavedState) activity.savedState;
        final $AutoValue_BiometricFaceParameters.Builder parametersBuilder =
                ($AutoValue_BiometricFaceParameters.Builder) savedState.biometricFaceParameters.toBuilder();
        parametersBuilder.isEnrollmentDaon = res;
        final BiometricFaceParameters biometricFaceParameters = parametersBuilder.build();
        // This same parameters instance is also put into the rebuilt saved state below, so the
        // activity field and the state agree.
        activity.biometricFaceParameters = biometricFaceParameters;
        final $AutoValue_UserSession.Builder sessionBuilder =
                ($AutoValue_UserSession.Builder) savedState.userSession.toBuilder();
        sessionBuilder.gender = gender;
        final UserSession userSession = sessionBuilder.build();
        // The state is rebuilt last so that it takes both the new parameters and the new session.
        final $AutoValue_GlobalPositionSavedState.GeneratedStateBuilder stateBuilder =
                ($AutoValue_GlobalPositionSavedState.GeneratedStateBuilder) savedState.toBuilder();
        stateBuilder.biometricFaceParameters = biometricFaceParameters;
        stateBuilder.setUserSession(userSession);
        activity.savedState = stateBuilder.build();
        final $AutoValue_UserData.Builder userDataBuilder = ($AutoValue_UserData.Builder) activity.muserData.toBuilder();
        userDataBuilder.gender = gender;
        activity.muserData = userDataBuilder.build();
        // The view model gets the very object just stored on the activity, not a separate copy.
        GlobalPositionActivity.viewModel.savedState = activity.savedState;
        BiometricDataActivity.callCheckFaceEnrollmentState(activity);
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        // On error no state is updated, but the enrollment check still runs.
        BiometricDataActivity.callCheckFaceEnrollmentState(activity);
    }
}

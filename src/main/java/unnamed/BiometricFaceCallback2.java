package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.custom.globalPosition.GlobalPositionActivity;
import ar.bramevan.security.biometric.BiometricDataActivity;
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

        // Missing keys default to "", so an absent flag counts as not enrolled and an absent
        // gender overwrites the stored one with "".
        final String faceRegistered = data.optString("registeredFace", "");
        final String faceEnrolled = data.optString("enrolledFace", "");
        final String gender = data.optString("gender", "");

        // Gives "1" only when both registeredFace and enrolledFace are exactly "1", else "0".
        final String res =
                faceRegistered.equals("1") &&
                        faceEnrolled.equals("1")
                        ? "1"
                        : "0";

        final BiometricFaceParameters biometricFaceParameters =
                activity.savedState.biometricFaceParameters().toBuilder()
                        .setIsEnrollmentDaon(res)
                        .build();
        // The field and the rebuilt savedState must hold the same parameters object.
        activity.biometricFaceParameters = biometricFaceParameters;

        final UserSession userSession = activity.savedState.userSession().toBuilder()
                .setGender(gender)
                .build();

        // savedState is rebuilt with both updated values before it is published and checked below.
        activity.savedState =
                activity.savedState.toBuilder()
                        .setBiometricFaceParameters(biometricFaceParameters)
                        .setUserSession(userSession)
                        .build();

        activity.muserData = activity.muserData.toBuilder().setGender(gender).build();

        GlobalPositionActivity.viewModel.updateSavedState(activity.savedState);
        activity.checkFaceEnrollmentState();
    }

    @Override
    public void onError(JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        // On error no state is changed; the enrollment check runs with what the activity already
        // holds.
        BiometricDataActivity.checkFaceEnrollment(activity);
    }
}

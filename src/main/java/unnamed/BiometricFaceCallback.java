/*
 * Receives the outcome of a biometric face capture and stores it in the owning activity's face
 * parameters. Both paths copy the activity's current parameters through toBuilder, replace only
 * the face data, and write the rebuilt object back, so every other parameter is kept.
 */
package unnamed;

import ar.bramevan.security.biometric.BiometricDataActivity;
import ar.bramevan.security.biometricFace.$AutoValue_BiometricFaceParameters;
import ar.bramevan.security.biometricFace.BiometricFaceData;

public class BiometricFaceCallback implements BiometricFaceManager.BiometricFaceCallback {

   public final BiometricDataActivity activity;

    public BiometricFaceCallback(
            final BiometricDataActivity activity) {
        super();
        this.activity = activity;

    }
    @Override
    public void onError(String reason) {

        // Only a null reason is acted on, and it stores an empty BiometricFaceData; a non-null
        // reason leaves the parameters untouched.
        if (reason == null) {

            final BiometricFaceData biometricFaceData = new BiometricFaceData();
            final $AutoValue_BiometricFaceParameters.Builder builder =
                    ($AutoValue_BiometricFaceParameters.Builder) this.activity.biometricFaceParameters.toBuilder();
            builder.biometricFaceData = biometricFaceData;
            this.activity.biometricFaceParameters = builder.build();

        }
    }

    @Override
    public void onSuccess(JsonObject jsonObject) {

        // The face data is built from the whole success JSON, replacing whatever face data was
        // stored before.
        final BiometricFaceData biometricFaceData = new BiometricFaceData(jsonObject);
        final $AutoValue_BiometricFaceParameters.Builder builder =
                ($AutoValue_BiometricFaceParameters.Builder) this.activity.biometricFaceParameters.toBuilder();
        builder.biometricFaceData = biometricFaceData;
        this.activity.biometricFaceParameters = builder.build();

    }
}

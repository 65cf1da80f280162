package unnamed;

import ar.bramevan.security.biometric.BiometricDataActivity;

/**
 * Reacts to fingerprint key errors for the given activity by updating its switch or its
 * registration flag.
 */
public class FingerprintCallback implements BiometricAuthHelper.AuthCallback {
    public final BiometricDataActivity activity;

    public FingerprintCallback(final BiometricDataActivity activity){
        this.activity = activity;
    }

    /**
     * Handles an error only when biometric data is available:
     * <ul>
     *     <li>
     *         <b>If the alias is the user's and the key is present:</b> Turns the switch button on.
     *     </li>
     *     <li>
     *         <b>If the alias is the user's and the key is absent:</b> Lets the activity handle the failed fingerprint initialization.
     *     </li>
     *     <li>
     *         <b>If the alias belongs to another fingerprint:</b> Marks that another fingerprint is already registered.
     *     </li>
     * </ul>
     *
     * @param keyAlias alias of the key the error refers to
     */
    @Override
    public void onError(String keyAlias) {
        // Nothing happens without biometric data. Inside, the session alias is the receiver of
        // equals, so a null keyAlias counts as another fingerprint's alias.
        if(BiometricAuthHelper.getBiometricData() != null) {
            //If Fingerprint alias is the same one of the user
            if(BanelcoSessionHelper.getAuthenticationAlias().equals(keyAlias)){
                if (!KeystoreCrypto.isKeyAbsent()){

                    //if the key exist, the fingerprint is already activated
                    //Here the switch button is turned on
                    activity.mEnableFingerprint.setChecked(true);
                }else{
                    BiometricDataActivity.callHandleFingerprintInitFailure(activity);
                }
            }else{ //fingerprint key was already registered
                activity.mOtherFingerPrintAlreadyRegistered = true;
            }
        }
    }

    /**
     * Success needs no handling; only errors change the activity.
     */
    @Override
    public void onSuccess(String keyAlias) {
    }
}

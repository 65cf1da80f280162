package unnamed;

import ar.bramevan.custom.adhesion.AdhesionTermsAndConditionsActivity;

/**
 * Last step of the adhesion: shows the final adhesion screen with the same flag, whether the
 * business banking check answers or fails.
 */
public class BusinessBankingCheckCallback implements ReceiptCallback {
    public final AdhesionTermsAndConditionsActivity activity;
    public final Boolean fromOtpModo;

    public BusinessBankingCheckCallback(AdhesionTermsAndConditionsActivity activity, Boolean fromOtpModo) {
        this.activity = activity;
        this.fromOtpModo = fromOtpModo;
    }

    @Override
    public void onError(JsonObject error) {
        // Ignore errors
        AdhesionTermsAndConditionsActivity.showOtpModoFragment(activity, fromOtpModo);
    }

    @Override
    public void onReceiptReady(JsonObject receipt) {
        AdhesionTermsAndConditionsActivity.showOtpModoFragment(activity, fromOtpModo);
    }
}

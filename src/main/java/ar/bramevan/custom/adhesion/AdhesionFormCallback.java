/*
 * Runs after the adhesion data fetch that onUserAndPassGenerated starts. It stores the chosen
 * alias and password under keys scoped to the adhesion functionality, then verifies the customer
 * by that alias. The verification response goes to AuthenticationCallback2, which keeps this
 * callback so that later links can reach the activity and the submitted form.
 */
package ar.bramevan.custom.adhesion;

import unnamed.BanelcoSessionHelper;
import unnamed.ConfigManager3;
import unnamed.JsonObject;
import unnamed.JsonUtils;
import unnamed.ReceiptCallback;
import unnamed.VerifyCustomerByAliasRequest;

class AdhesionFormCallback implements ReceiptCallback {
    final AdhesionTermsAndConditionsActivity activity;
    /**
     * Form submitted at the user-and-password step; later links read user, pass, phone, mail,
     * avatar and the summary choice from it rather than from the activity's mAdhesionForm.
     */
    final AdhesionForm form;

    AdhesionFormCallback(AdhesionTermsAndConditionsActivity activity, AdhesionForm form) {
        this.activity = activity;
        this.form = form;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        ConfigManager3 configManager = ConfigManager3.getInstance();
        // The alias and the authentication answer are stored before the request is sent, so they
        // stay saved even if verification fails.
        JsonUtils.storeValue((($AutoValue_AdhesionForm) form).user,
                configManager.buildKey(AdhesionTermsAndConditionsActivity.ALIAS_KEY, AdhesionTermsAndConditionsActivity.FUNCTIONALITY),
                configManager.context);
        JsonUtils.storeValue((($AutoValue_AdhesionForm) form).pass,
                configManager.buildKey(AdhesionTermsAndConditionsActivity.AUTHENTICATION_ANSWER, AdhesionTermsAndConditionsActivity.FUNCTIONALITY),
                configManager.context);

        String alias = (($AutoValue_AdhesionForm) form).user;
        // The request goes to the activity's screen title value, which is the REGISTRATION_CHANNEL
        // string.
        new VerifyCustomerByAliasRequest(alias, BanelcoSessionHelper.getChannelMnemonic())
                .sendTo(activity.getScreenTitle(), new AuthenticationCallback2(this, configManager));
    }

    @Override
    public void onError(JsonObject errorResponse) {
        AdhesionTermsAndConditionsActivity.showResponseError(activity, errorResponse);
    }
}

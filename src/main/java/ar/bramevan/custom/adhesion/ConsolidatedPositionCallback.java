/*
 * After the phone update succeeds, requests the customer's operations for the saving and current
 * account products of the user in mRespondentUser and hands the result to AccountsCallback. A
 * failed phone update falls back to token authentication, as the other wallet links do.
 */
package ar.bramevan.custom.adhesion;

import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;

import unnamed.CustomerOperationRequest4;
import unnamed.FeatureIdParams;
import unnamed.ForwardingCallback9;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.ReceiptCallback;
import unnamed.WrappedException2;

class ConsolidatedPositionCallback implements ReceiptCallback {
    final PhoneCallback phoneCallback;

    ConsolidatedPositionCallback(PhoneCallback phoneCallback) {
        this.phoneCallback = phoneCallback;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        SystemUser systemUser = new SystemUser();
        // mRespondentUser still holds the userId from the intent extras here; AccountsCallback
        // writes the systemUser userId into it only afterwards.
        systemUser.userId = (($AutoValue_RespondentUser) phoneCallback.systemUserCallback.identityCheckCallback.authenticationCallback2.adhesionFormCallback.activity.mRespondentUser).userId;

        FeatureIdParams featureIdParams = new FeatureIdParams("ROL@PosicionConsolidada");

        // Each operation type has the shape {"product": {"mnemonic": ...}}, so the array becomes
        // [{product:{mnemonic:SAVING_ACCOUNT}}, {product:{mnemonic:CURRENT_ACCOUNT}}].
        JsonObject jSavingProduct = new JsonObject();
        JsonObject jCurrentProduct = new JsonObject();
        JsonObject jSavingAccount = new JsonObject();
        JsonObject jCurrentAccount = new JsonObject();

        try {
            jSavingProduct.put("mnemonic", AdhesionTermsAndConditionsActivity.SAVING_ACCOUNT);
            jSavingAccount.put("product", jSavingProduct);
            jCurrentProduct.put("mnemonic", AdhesionTermsAndConditionsActivity.CURRENT_ACCOUNT);
            jCurrentAccount.put("product", jCurrentProduct);
        } catch (WrappedException2 e) {
            e.printStackTrace();
        }
        JsonArray operationTypes = new JsonArray();
        operationTypes.add(jSavingAccount);
        operationTypes.add(jCurrentAccount);

        new CustomerOperationRequest4(systemUser, operationTypes, featureIdParams)
                .send(new ForwardingCallback9(new AccountsCallback(this)));
    }

    @Override
    public void onError(JsonObject errorResponse) {
        AdhesionTermsAndConditionsActivity activity = phoneCallback.systemUserCallback.identityCheckCallback.authenticationCallback2.adhesionFormCallback.activity;
        AdhesionTermsAndConditionsActivity.startTokenAuthentication(activity, activity.mRespondentUser,
                (($AutoValue_AdhesionForm) activity.mAdhesionForm).isFromOtpModo);
    }
}

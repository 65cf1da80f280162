/*
 * Turns the customer-operation response into a list of ARS accounts and sends the virtual wallet
 * onboarding request near the end of the wallet branch of the adhesion callback chain. Each link
 * in that chain holds only the link before it, so the activity and the userId are reached by
 * walking back through those final fields. The onboarding result, success or error, goes to
 * RetryCallback, and this class's own onError also starts token authentication, so a failed
 * account lookup does not stop the flow.
 */
package ar.bramevan.custom.adhesion;

import android.text.TextUtils;

import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.model.CustomerOperationPermission;
import ar.bramevan.virtualWallet.common.AccountsModel;
import ar.bramevan.virtualWallet.common.Token;

import java.util.ArrayList;
import java.util.List;

import unnamed.BSRequestManager;
import unnamed.DelegatingListener6;
import unnamed.DeviceFingerprint;
import unnamed.AccountRequestFactory;
import unnamed.JsonObject;
import unnamed.MessageBuilder;
import unnamed.ReceiptCallback;
import unnamed.VirtualWalletOnboardingRequest;
import unnamed.WalletParser;

class AccountsCallback implements ReceiptCallback {
    /**
     * Link before this one in the chain, and the only way back to the activity and to the userId
     * held by PhoneCallback.
     */
    final ConsolidatedPositionCallback consolidatedPositionCallback;

    AccountsCallback(ConsolidatedPositionCallback consolidatedPositionCallback) {
        this.consolidatedPositionCallback = consolidatedPositionCallback;
    }

    @Override
    public void onReceiptReady(JsonObject response) {
        // The activity is the state the whole chain shares; earlier links have already filled the
        // fields read here.
        AdhesionTermsAndConditionsActivity activity = consolidatedPositionCallback.phoneCallback.systemUserCallback.identityCheckCallback.authenticationCallback2.adhesionFormCallback.activity;
        // A fresh WalletParser replaces the activity's responseHandler before this response is
        // parsed, so the activity keeps whichever parser ran last.
        activity.responseHandler = new WalletParser();

        List<CustomerOperationPermission> operationPermissions = activity.responseHandler.getOperationPermissions(response);
        final ArrayList<AccountsModel> accounts = new ArrayList<>();

        // Only operations with a non-empty operationId in ARS become accounts; if none pass, the
        // onboarding request is still sent with an empty list.
        for (int i = 0; i < operationPermissions.size(); i++) {
            CustomerOperationPermission permission = operationPermissions.get(i);
            if (!TextUtils.isEmpty(permission.customerOperation.operationId) &&
                    "ARS".equals(permission.customerOperation.currency.mnemonic)) {

                // Both originalCodes must contain '=' and the subproduct's getOriginalCodes must
                // contain ':', or indexing [1] throws ArrayIndexOutOfBoundsException; only the
                // part after the first separator is kept, with semicolons removed. Example:
                // product "p=3;", currency "c=80;", operationId "123" and subproduct "s:7;" give
                // "uriSFB=3#80#123#7".
                String [] splitProducto = permission.customerOperation.subproduct.product.originalCodes.split("=");
                String [] splitMoneda = permission.customerOperation.currency.originalCodes.split("=");
                // Reference of the account in SFB: product#currency#operation#subproduct
                String uriSfb = "uriSFB=" + splitProducto[1].replace(";","") + "#" + splitMoneda[1].replace(";","") + "#" + permission.customerOperation.operationId + "#" + permission.customerOperation.subproduct.getOriginalCodes.split(":")[1].replace(";","");

                // The raw subproduct getOriginalCodes and product originalCodes are stored next to
                // the parsed uriSfb.
                accounts.add(new AccountsModel(
                        permission.customerOperation.operationId,
                        permission.customerOperation.subproduct.getOriginalCodes,
                        permission.customerOperation.currency.shortDesc,
                        permission.customerOperation.currency.mnemonic,
                        permission.customerOperation.subproduct.shortDesc,
                        permission.customerOperation.subproduct.product.mnemonic,
                        permission.customerOperation.subproduct.product.originalCodes,
                        false,
                        uriSfb,
                        permission.customerOperation.subproduct.mnemonic,
                        permission.customerOperation.subproduct.product.codeBank,
                        0
                ));
            }
        }

        DeviceFingerprint fingerprint = AccountRequestFactory.Companion
                .collectDeviceInfo(activity.getApplicationContext(), -34.617748, -58.360553);

        // The userId that SystemUserCallback read from the systemUser response is written into
        // mRespondentUser, so the token authentication step started later uses it; it is an empty
        // string if that response had none.
        RespondentUser.Builder userBuilder = activity.mRespondentUser.toBuilder();
        userBuilder.setUserId(consolidatedPositionCallback.phoneCallback.userId);
        activity.mRespondentUser = userBuilder.build();

        // Both casts expect the generated value classes; any other implementation fails with
        // ClassCastException.
        $AutoValue_RespondentUser respondentUser = ($AutoValue_RespondentUser) activity.mRespondentUser;
        Token tokenRefresh = (($AutoValue_AdhesionForm) activity.mAdhesionForm).tokenRefresh;
        RetryCallback retryCallback = new RetryCallback(this);
        // SystemUserCallback only starts this chain when the form's tokenRefresh is non-null with
        // a non-empty refreshToken, so those credentials exist here.
        MessageBuilder request = new VirtualWalletOnboardingRequest(
                respondentUser.userId,
                tokenRefresh.refreshToken,
                tokenRefresh.accessToken,
                respondentUser.idNumber,
                respondentUser.idType,
                "ROL@AdhesionBancaVirtual",
                fingerprint,
                accounts
        );
        BSRequestManager.sendRequestAsync(
                request.buildMessage("MB"),
                new DelegatingListener6(retryCallback));
    }

    @Override
    public void onError(JsonObject errorResponse) {
        // A failed account lookup falls back to token authentication with the form's isFromOtpModo
        // flag instead of showing an error.
        AdhesionTermsAndConditionsActivity activity = consolidatedPositionCallback.phoneCallback.systemUserCallback.identityCheckCallback.authenticationCallback2.adhesionFormCallback.activity;
        AdhesionTermsAndConditionsActivity.startTokenAuthentication(activity, activity.mRespondentUser,
                (($AutoValue_AdhesionForm) activity.mAdhesionForm).isFromOtpModo);
    }
}

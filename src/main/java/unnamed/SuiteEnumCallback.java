/*
 * Second step of enableSuiteWithHeader, holding the caller's inputs until the suite enum arrives.
 * On a Success response it builds a ChangePasswordRequest whose security arguments combine
 * transaction data from buildTransactionData and the enum's description for the change-password
 * mnemonic, then sends it asynchronously.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SuiteEnumCallback implements ReceiptCallback {
    public final MaskedTransaction transactionData;
    public final String executingOperatorId;
    public final ReceiptCallback listener;
    public final String identificationNumber;
    public final String identificationType;
    public final String rol;
    public final SecurityHeader header;

    public SuiteEnumCallback(String executingOperatorId, SecurityHeader header, MaskedTransaction transactionData, String identificationNumber, String identificationType, String rol, ReceiptCallback listener) {
        this.executingOperatorId = executingOperatorId;
        this.header = header;
        this.transactionData = transactionData;
        this.identificationNumber = identificationNumber;
        this.identificationType = identificationType;
        this.rol = rol;
        this.listener = listener;
    }

    @Override
    public void onError(@NotNull JsonObject response) {
        Intrinsics.checkNotNullParameter(response, "response");
        this.listener.onError(response);
    }

    @Override
    public void onReceiptReady(@NotNull JsonObject response) {
        Intrinsics.checkNotNullParameter(response, "response");
        GetEnumRes getEnumRes = GetEnumRes.parse(response);
        // Non-Success responses go to onError unchanged and nothing is sent.
        if (!(getEnumRes instanceof GetEnumRes.Success)) {
            this.listener.onError(response);
            return;
        }
        // buildTransactionData runs here on the callback's thread without identification or risk
        // data. It collects and releases device data, and any IllegalStateException from an
        // uninitialized SDK is not caught. A missing mnemonic yields an empty description.
        MessageBuilder changePasswordRequest = new ChangePasswordRequest(
                this.executingOperatorId, this.header, SecurityRequestArgs.Companion.create(EnableSuiteManager.Companion.buildTransactionData(this.executingOperatorId, false, null, this.transactionData), null, EnableSuiteManager.Companion.getEnumDescription((GetEnumRes.Success) getEnumRes, "MOBILE_CHG_PWD"), this.identificationNumber, this.identificationType),
                this.rol
        );
        // SuiteSessionCallback wraps the listener so the operator's stored session is saved or cleared
        // before the listener runs.
        BSRequestManager.sendRequestAsync(
                changePasswordRequest.buildMessage("node106z@net.technisys.RF.06.16@PR.58@DB-MB-BI"), new SuiteSessionCallback(this.executingOperatorId, this.listener)
        );
    }
}

/*
 * Receipt callback for an enum list response. On a GetEnumRes.Success it builds a security
 * transfer analysis request and sends it asynchronously, with a SessionCallback passing that
 * result to the wrapped callback. Errors, and responses that don't parse as Success, go straight
 * to the wrapped callback unchanged.
 */
package unnamed;

import ar.bramevan.custom.challenge.emailAddress.results.GetEnumRes;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class EnumCallback implements ReceiptCallback {

    public final String userId;
    public final MaskedTransaction repository;
    public final String accountNumber;
    public final String title;
    public final ReceiptCallback callback;


    public EnumCallback(String userId, MaskedTransaction repository, String accountNumber, String title, ReceiptCallback callback) {

        this.userId = userId;
        this.repository = repository;
        this.accountNumber = accountNumber;
        this.title = title;
        this.callback = callback;
    }

    @Override
    public void onError(@NotNull JsonObject response) {
        Intrinsics.checkNotNullParameter(response, "response");
        this.callback.onError(response);
    }

    @Override
    public void onReceiptReady(@NotNull JsonObject response) {
        Intrinsics.checkNotNullParameter(response, "response");


        GetEnumRes res = GetEnumRes.parse(response);
        if (res instanceof GetEnumRes.Success) {

            // The request data combines the transaction data built for this user and repository,
            // the account number and the description found for MOBILE_TRANSFER in the parsed
            // response; the remaining arguments are null or defaults.
            MessageBuilder service = new SecurityTransferAnalyzeService(this.userId, null, SecurityRequestArgs.SecurityRequestArgsCompanion.createWithDefaults(SecurityRequestArgs.Companion, EnableSuiteManager.Companion.buildTransactionData(this.userId, false, null, this.repository), this.accountNumber, EnableSuiteManager.Companion.getEnumDescription((GetEnumRes.Success) res, "MOBILE_TRANSFER"), null, null, 24)
                    , this.title);
            SessionCallback sessionCallback = new SessionCallback(this.userId, this.callback);
            // SessionCallback saves or clears the suite session for this user before the original
            // callback hears the outcome.
            BSRequestManager.sendRequestAsync(service.buildMessage("node106z@net.technisys.RF.06.16@PR.58@DB-MB-BI"), sessionCallback);
        } else {

            this.callback.onError(response);
        }

    }
}

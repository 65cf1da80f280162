package unnamed;

import android.content.Context;

import ar.bramevan.custom.accountDetail.data.QRCodeAccount;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.login.UserData;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

/**
 * Repository of the account detail's QR tab (AccountViewModel.repository). Holds a non-null Context
 * that is fixed at construction.
 */
public final class ContextHolder3 {
    @NotNull
    public final Context ctx;

    public ContextHolder3(@NotNull Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Fetches the account's payment QR, blocking (QrCodeLoadAction runs it on the IO dispatcher).
     * A reply without qrCodeAccount ends as an error with an empty error code, like
     * CreateQrCodeAccountTask.
     */
    public Result5<?> FetchQrCodeFunction(AccountItem accountItem, UserData userData) {
        try {
            JsonObject response = BSRequestManager.sendRequest(new QrCodeAccountRequest(userData, accountItem).build());
            QRCodeAccountResponse qrResponse = new Gson().fromJson(response.toString(), QRCodeAccountResponse.class);
            QRCodeAccount qrCodeAccount = qrResponse != null ? qrResponse.qrCodeAccount : null;
            if (qrCodeAccount != null) {
                return new ValueResult<>(qrCodeAccount);
            }
            return new ServiceErrorResult3(CmmException.ofErrorCode(""));
        } catch (CmmException e) {
            return new ServiceErrorResult3(e);
        }
    }
}

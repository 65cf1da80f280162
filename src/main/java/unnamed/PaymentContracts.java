package unnamed;

import ar.bramevan.virtualWallet.common.AccountsModel;
import ar.bramevan.virtualWallet.common.Token;
import ar.bramevan.virtualWallet.common.UserContext;

import java.util.ArrayList;

public interface PaymentContracts {

    /**
     * Reordering the constants changes their ordinal() values and their values() order.
     */
    enum PaymentType {
        PAY_COUPON, SEND_MONEY, COLLECT
    }

    void fetchAccounts(PaymentType paymentType, UserContext userContext, Token walletToken,
                       ResponseCallback<ArrayList<AccountsModel>> callback);

    void fetchHasSoftToken(ResultCallback3<Boolean> callback);
}

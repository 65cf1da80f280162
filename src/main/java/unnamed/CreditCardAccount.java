package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a credit card account: the card brand and the account with its bank.
 */
public class CreditCardAccount {
    @Expose
    @SerializedName("brand")
    public WalletCardBrand brand;
    @Expose
    @SerializedName("account")
    public PaymentAccount account;
}

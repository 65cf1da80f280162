package unnamed;

import ar.bramevan.virtualWallet.p2m.data.ProductType;

import org.jetbrains.annotations.NotNull;

/**
 * A debit account offered for a SAETA recharge: its product, its operation id and the amount that
 * can be debited from it (overdraftAmount). The spinners and the confirm dialog show toString().
 */
public final class Account2 {
    @NotNull
    public final ProductType productType;
    @NotNull
    public final String operationId;
    public final double overdraftAmount;

    public Account2(@NotNull ProductType productType, @NotNull String operationId, double overdraftAmount) {
        this.productType = productType;
        this.operationId = operationId;
        this.overdraftAmount = overdraftAmount;
    }

    /**
     * The placeholder that heads the account list: no operation id, nothing to debit, the spinner's hint as its text.
     */
    @NotNull
    public static Account2 emptyAccount() {
        String hint = ar.bramevan.ApplicationContext.getAppContext().getString(ar.bramevan.R.string.account_spinner_hint);
        return new Account2(new ProductType("", hint, "", 0), "", 0.0D);
    }

    @Override
    @NotNull
    public String toString() {
        return (this.productType.shortDesc + " " + this.operationId).trim();
    }
}

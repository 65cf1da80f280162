/*
 * Holds one account as the services describe it, in public fields filled directly or through the
 * twelve-argument constructor. It maps the PromotionalPrice contract onto its own fields: amount
 * onto acumulativePromoValue, currency code onto bankShortDesc, description onto accountNumber and
 * quantity onto sequenceProduct. Two checks decide whether the account can pay an amount: one uses
 * the balance alone, the other adds the overdraft. Equality and hashing use only the twelve fields
 * the constructor sets, so productTypeObject and the fields after it never affect equality.
 */
package ar.bramevan.virtualWallet.common;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import ar.bramevan.virtualWallet.p2m.data.ProductType;
import unnamed.OwnersCuits;
import unnamed.PromotionalPrice;

/**
 * A bank account the wallet can debit. As a payment method it is an account (isActive), never a
 * card plan (isRecurring); it sorts by its product sequence. Balances and overdraft come from the
 * services as decimal text.
 */
public class AccountsModel extends PromotionalPrice {

    public String accountNumber;
    public String balance;
    public String currency;
    public String currencyMnemonic;
    public String productType;
    public String productTypeMnemonic;
    public String bukNumber;
    public Boolean favourite;
    public String uri;
    public String bukNumberHash;
    public String overdraftAmount;
    public int sequenceProduct;

    public ProductType productTypeObject;
    public String identificationNumber;
    public String characteristicOfAccount;
    public String bankShortDesc;
    public String bankSBankId;
    public String bankCodeLink;
    public OwnersCuits ownersCuits;
    public String customerName;
    public String acumulativePromoValue;
    /** Marks "the customer has accounts but none is the wallet favourite". */
    public boolean isNoMacroFav;

    /**
     * Leaves every reference field null, sequenceProduct at 0 and isNoMacroFav false until a
     * caller fills them.
     */
    public AccountsModel() {
    }

    public AccountsModel(String accountNumber, String balance, String currency, String currencyMnemonic,
                         String productType, String productTypeMnemonic, String bukNumber, Boolean favourite,
                         String uri, String bukNumberHash, String overdraftAmount, int sequenceProduct) {
        this.accountNumber = accountNumber;
        this.balance = balance;
        this.currency = currency;
        this.currencyMnemonic = currencyMnemonic;
        this.productType = productType;
        this.productTypeMnemonic = productTypeMnemonic;
        this.bukNumber = bukNumber;
        this.favourite = favourite;
        this.uri = uri;
        this.bukNumberHash = bukNumberHash;
        this.overdraftAmount = overdraftAmount;
        this.sequenceProduct = sequenceProduct;
    }

    private static double parse(String value) {
        // Null or "" count as 0.0. Any other text goes to Double.parseDouble: "1500.50" gives
        // 1500.5, and text that is not a number throws NumberFormatException.
        return TextUtils.isEmpty(value) ? 0.0 : Double.parseDouble(value);
    }

    /** True when the balance alone pays the amount; a balance that isn't a number throws. */
    public boolean hasAvailableBalance(Double amount) {
        // A null amount short-circuits before the balance is read. Example: balance "100" with
        // amount 100.0 gives true, because the comparison is >=.
        return amount == null || Double.parseDouble(balance) >= amount;
    }

    /** True when balance plus overdraft pays the amount (no amount yet: true); bad numbers count as 0. */
    public boolean coversAmount(@Nullable Double amount) {
        // No amount chosen yet means nothing to cover, so the account qualifies.
        if (amount == null) {
            return true;
        }
        double available;
        // If either part fails to parse, the whole available sum falls to 0, not just that part.
        // Example: balance "200" with overdraft "abc" gives 0.0. Balance "200" with overdraft "50"
        // gives 250.0, which covers 250 but not 250.01.
        try {
            available = parse(balance) + parse(overdraftAmount);
        } catch (NumberFormatException e) {
            available = 0.0;
        }
        return available >= amount;
    }

    @Nullable
    @Override
    public String getAmount() {
        return acumulativePromoValue;
    }

    @Override
    public void setAmount(@Nullable String amount) {
        acumulativePromoValue = amount;
    }

    @NonNull
    @Override
    public String getCurrencyCode() {
        // Falls back to "" so the @NonNull contract holds when no bank short description is set.
        return bankShortDesc != null ? bankShortDesc : "";
    }

    @NonNull
    @Override
    public String getDescription() {
        // Same "" fallback, here for a missing account number.
        return accountNumber != null ? accountNumber : "";
    }

    @Override
    public int getQuantity() {
        // Reports the product sequence, not a count of anything.
        return sequenceProduct;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isRecurring() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccountsModel)) {
            return false;
        }
        AccountsModel that = (AccountsModel) o;
        return sequenceProduct == that.sequenceProduct
                && Objects.equals(accountNumber, that.accountNumber)
                && Objects.equals(balance, that.balance)
                && Objects.equals(currency, that.currency)
                && Objects.equals(currencyMnemonic, that.currencyMnemonic)
                && Objects.equals(productType, that.productType)
                && Objects.equals(productTypeMnemonic, that.productTypeMnemonic)
                && Objects.equals(bukNumber, that.bukNumber)
                && Objects.equals(favourite, that.favourite)
                && Objects.equals(uri, that.uri)
                && Objects.equals(bukNumberHash, that.bukNumberHash)
                && Objects.equals(overdraftAmount, that.overdraftAmount);
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields that equals compares, so equal accounts get equal hashes.
        // A field added to one method must be added to the other.
        return Objects.hash(accountNumber, balance, currency, currencyMnemonic, productType, productTypeMnemonic,
                bukNumber, favourite, uri, bukNumberHash, overdraftAmount, sequenceProduct);
    }

    /** What the account spinners show: "type currency number". */
    @NonNull
    @Override
    public String toString() {
        // Each part is appended only when it is non-null, and is followed by a space. The trim
        // removes the trailing space. Examples: productType "CA", currency "$" and a null number
        // give "CA $". All three null give "".
        StringBuilder sb = new StringBuilder();
        if (productType != null) {
            sb.append(productType).append(' ');
        }
        if (currency != null) {
            sb.append(currency).append(' ');
        }
        if (accountNumber != null) {
            sb.append(accountNumber);
        }
        return sb.toString().trim();
    }
}

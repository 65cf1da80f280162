/*
 * Holds one transaction's amount, currency and both parties' account data; buildJson writes them
 * through putValue under dotted paths. A null account block writes none of its keys, and the
 * identification and buk numbers are written only when non-empty. The bank type is always written
 * as SAME_BANK. Instances come from the constructor or from either create method, and both create
 * methods forward to it.
 */
package unnamed;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MaskedTransaction extends JsonBuilderBase {
    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    public final String amount;
    @Nullable
    public final String currencyMnemonic;
    @Nullable
    public final AccountData2 myAccountData;
    @NotNull
    public final String otherAccountOwnershipTypeMnemonic;
    @Nullable
    public final OtherAccountData otherAccountData;

    /**
     * The arguments run amount, ownership mnemonic, other account, own account, currency; the
     * three Strings share a type, so the compiler cannot catch two of them swapped.
     */
    public MaskedTransaction(@NotNull String amount, @NotNull String otherAccountOwnershipTypeMnemonic, @Nullable OtherAccountData otherAccountData, @Nullable AccountData2 myAccountData, @Nullable String currencyMnemonic) {
        this.amount = amount;
        this.otherAccountOwnershipTypeMnemonic = otherAccountOwnershipTypeMnemonic;
        this.otherAccountData = otherAccountData;
        this.myAccountData = myAccountData;
        this.currencyMnemonic = currencyMnemonic;
    }

    @Override // unnamed.JsonBuilderBase
    public void buildJson() {
        // Amount and currency are written first; currencyMnemonic is passed without a null check.
        putValue("transactionData.amount", this.amount);
        putValue("transactionData.currency.mnemonic", this.currencyMnemonic);
        boolean hasBukNumber = false;
        if (this.myAccountData != null) {
            CharSequence charSequence = this.myAccountData.identificationNumber;
            // An empty identification number counts as missing, so the key is left out rather than
            // written blank; the name, alias and operationId below are written without any check.
            if (!(charSequence == null || charSequence.length() == 0)) {
                putValue("transactionData.myAccountData.customer.identificationNumber", this.myAccountData.identificationNumber);
            }
            putValue("transactionData.myAccountData.customer.name", this.myAccountData.name);
            putValue("transactionData.myAccountData.customer.alias", this.myAccountData.alias);
            putValue("transactionData.myAccountData.operationId", this.myAccountData.operationId);
        }
        if (this.otherAccountData != null) {
            CharSequence charSequence2 = this.otherAccountData.identificationNumber;
            if (!(charSequence2 == null || charSequence2.length() == 0)) {
                putValue("transactionData.otherAccountData.identificationNumber", this.otherAccountData.identificationNumber);
            }
            putValue("transactionData.otherAccountData.name", this.otherAccountData.name);
            putValue("transactionData.otherAccountData.nickName", this.otherAccountData.nickName);
            putValue("transactionData.otherAccountData.operationId", this.otherAccountData.operationId);
            // Example: a bukNumber of "" leaves hasBukNumber false and writes no bukNumber key,
            // while any non-empty value is written.
            CharSequence otherAccountBukNumber = this.otherAccountData.bukNumber;
            if (otherAccountBukNumber != null && otherAccountBukNumber.length() > 0) {
                hasBukNumber = true;
            }
            if (hasBukNumber) {
                putValue("transactionData.otherAccountData.bukNumber", this.otherAccountData.bukNumber);
            }
        }
        // Written whether or not either account block was present.
        putValue("transactionData.otherAccountOwnershipType.mnemonic", this.otherAccountOwnershipTypeMnemonic);
        putValue("transactionData.otherAccountBankType.mnemonic", "SAME_BANK");
    }

    /**
     * Companion whose create builds a MaskedTransaction, taking the arguments in the constructor's
     * order.
     */
    public static final class Companion {
        public Companion() {
        }

        @NotNull
        @JvmStatic
        public final MaskedTransaction create(@NotNull String amount, @NotNull String otherAccountOwnershipTypeMnemonic, @Nullable OtherAccountData otherAccountData, @Nullable AccountData2 myAccountData, @Nullable String currencyMnemonic) {
            return new MaskedTransaction(amount, otherAccountOwnershipTypeMnemonic, otherAccountData, myAccountData, currencyMnemonic);
        }
    }

    @JvmStatic
    @NotNull
    public static final MaskedTransaction create(@NotNull String amount, @NotNull String otherAccountOwnershipTypeMnemonic, @Nullable OtherAccountData otherAccountData, @Nullable AccountData2 myAccountData, @Nullable String currencyMnemonic) {
        return Companion.create(amount, otherAccountOwnershipTypeMnemonic, otherAccountData, myAccountData, currencyMnemonic);
    }
}

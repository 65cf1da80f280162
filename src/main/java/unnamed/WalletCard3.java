/*
 * Mutable holder for a wallet card's bank, last digits, brand and product type. Equality, hashing
 * and the string form all come from exactly these four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WalletCard3 {

    @Nullable
    public CardBank cardBank;

    @Nullable
    public String operationIdLastDigits;

    @Nullable
    public InsuranceCompany2 walletCardBrand;

    @Nullable
    public InsuranceCompany2 walletProductType;

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity short-cut before the field-by-field comparison.
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletCard3)) {
            return false;
        }
        WalletCard3 otherCard = (WalletCard3) other;
        // Intrinsics.areEqual compares null-safely, so two cards whose fields are all null are
        // equal.
        if (!Intrinsics.areEqual(this.cardBank, otherCard.cardBank) || !Intrinsics.areEqual(this.operationIdLastDigits, otherCard.operationIdLastDigits) || !Intrinsics.areEqual(this.walletCardBrand, otherCard.walletCardBrand) || !Intrinsics.areEqual(this.walletProductType, otherCard.walletProductType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        CardBank cardBank = this.cardBank;
        // Standard 31-multiplier fold: ((bank*31 + digits)*31 + brand)*31 + type, where each null
        // field counts as 0. For example, all-null fields give 0. Because the fields are mutable,
        // changing one after the card is placed in a hash collection changes this value.
        int cardBankPart = (cardBank == null ? 0 : cardBank.hashCode()) * 31;
        String operationIdLastDigits = this.operationIdLastDigits;
        int digitsPart = (cardBankPart + (operationIdLastDigits == null ? 0 : operationIdLastDigits.hashCode())) * 31;
        InsuranceCompany2 walletCardBrand = this.walletCardBrand;
        int brandPart = (digitsPart + (walletCardBrand == null ? 0 : walletCardBrand.hashCode())) * 31;
        InsuranceCompany2 walletProductType = this.walletProductType;
        return brandPart + (walletProductType != null ? walletProductType.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // The text uses the label WalletCard rather than the class name WalletCard3.
        return "WalletCard(cardBank=" + this.cardBank + ", operationIdLastDigits=" + this.operationIdLastDigits + ", walletCardBrand=" + this.walletCardBrand + ", walletProductType=" + this.walletProductType + ')';
    }
}

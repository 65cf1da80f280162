/*
 * Holds a wallet card that Gson reads through the names in the SerializedName annotations, and
 * adapts the card to the PromotionalPrice contract. Most inherited members map onto card fields:
 * the amount onto acumulativePromoValue, the quantity onto the product's sequence number, the
 * currency code onto the bank name with its "Banco " prefix removed, and recurrence onto a
 * credit-card mnemonic. Equality, hashing and the string form cover the ten constructor fields but
 * not the amount. empty() builds a card with blank values.
 */
package unnamed;

import android.graphics.Color;

import ar.bramevan.virtualWallet.p2m.data.ProductType;

import com.google.gson.annotations.SerializedName;

import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WalletCard extends PromotionalPrice {
    @SerializedName("cardIdentification")
    @Nullable
    public String cardUUID;
    @SerializedName("operationId")
    @NotNull
    public String operationId;
    @SerializedName("operationIdLastDigits")
    @NotNull
    public String lastDigits;
    @SerializedName("walletCardBrand")
    @Nullable
    public WalletCardBrand cardBrand;
    @SerializedName("bank")
    @Nullable
    public String bank;
    @SerializedName("walletProductType")
    @NotNull
    public ProductType productType;
    @SerializedName("expiryDateOnCard")
    @NotNull
    public String expirationDate;
    @SerializedName("bin")
    @NotNull
    public String bin;
    @SerializedName("walletCardSubproduct")
    @NotNull
    public CardSubproduct cardSubproduct;
    /**
     * Has no SerializedName, so Gson matches it by the field name itself.
     */
    @Nullable
    public CardDigitalArt cardDigitalArt;
    /**
     * Not set by the constructor, so it stays null until setAmount or deserialization assigns it;
     * it is left out of equals, hashCode and toString.
     */
    @Nullable
    public String acumulativePromoValue;

    /**
     * Kotlin-style companion holding createDefault; the marker argument only selects the
     * constructor and is passed as null.
     */
    @NotNull
    public static final WalletCard.Companion Companion = new WalletCard.Companion((DefaultConstructorMarker)null);

    /** The amount the card has for this payment, as the QR's ways to pay give it; empty when none is given. */
    @NotNull
    public String availableBalance() {
        // Unlike getAmount, this never returns null.
        return acumulativePromoValue != null ? acumulativePromoValue : "";
    }

    @Override
    @Nullable
    public String getAmount() {
        return this.acumulativePromoValue;
    }

    @Override
    public int getQuantity() {
        // Reads the product type's sequence number; productType cannot be null here because the
        // constructor rejects a null one.
        return this.productType.sequenceProduct;
    }

    @Override
    public void setAmount(@Nullable String valor) {
        this.acumulativePromoValue = valor;
    }

    @Override
    @NotNull
    public String getCurrencyCode() {
        // Returns the bank name with every "Banco " removed when it starts with "Banco", e.g.
        // "Banco X" gives "X", and a null bank gives "". The prefix check has no trailing space,
        // so "Bancor" passes the check but keeps its text, because the replaced text includes the
        // space.
        boolean isBancoString = false;
        if (this.bank != null) {
            isBancoString = StringsKt.startsWith(this.bank, "Banco", false);
        }

        String actualBank = this.bank;
        if (actualBank == null) {
            actualBank = "";
        }
        return isBancoString ? StringsKt.replace(actualBank, "Banco ", "", false) : actualBank;
    }

    @Override
    public boolean isRecurring() {
        // Intrinsics.areEqual is null-safe equality, so a null mnemonic yields false.
        return Intrinsics.areEqual(this.productType.mnemonic, "CREDIT_CARD");
    }

    @Override
    public boolean isActive() {
        // Always false for wallet cards.
        return false;
    }

    @Override
    @NotNull
    public String getDescription() {
        // With no card UUID, falls back to the string form of a Random created on each call, so
        // that text comes from a new object each time rather than from the card.
        return this.cardUUID != null ? this.cardUUID : (new Random(100L)).toString();
    }

    public final int getCardColor() {
        // shortDesc ends up null when there is no digital art, empty when the art has no short
        // description, and otherwise holds the art's text.
        String shortDesc;
        if (this.cardDigitalArt != null) {
            CardDigitalArt digitalArt = this.cardDigitalArt;
            if (digitalArt != null) {
                shortDesc = digitalArt.shortDesc;
                if (shortDesc == null) {
                    shortDesc = "";
                }
            } else {
                shortDesc = null;
            }
        } else {
            shortDesc = null;
        }

        boolean useDefaultColor;
        // Only a non-empty short description is parsed as the color, e.g. "#FF0000"; null or empty
        // falls back to the fixed default "#010912". Color.parseColor throws
        // IllegalArgumentException for text it cannot parse.
        if (shortDesc != null) {
            CharSequence shortDescText = (CharSequence)shortDesc;
            if (shortDescText.length() != 0) {
                useDefaultColor = false;
                return useDefaultColor ? Color.parseColor("#010912") : Color.parseColor(this.cardDigitalArt.shortDesc);
            }
        }

        useDefaultColor = true;
        return useDefaultColor ? Color.parseColor("#010912") : Color.parseColor(this.cardDigitalArt.shortDesc);
    }

    public WalletCard(@Nullable String cardUUID, @NotNull String operationId, @NotNull String lastDigits, @Nullable WalletCardBrand cardBrand, @Nullable String bank, @NotNull ProductType productType, @NotNull String expirationDate, @NotNull String bin, @NotNull CardSubproduct cardSubproduct, @Nullable CardDigitalArt cardDigitalArt) {
        super();
        // Rejects null for each non-null parameter before any field is assigned; cardUUID,
        // cardBrand, bank and cardDigitalArt may be null.
        Intrinsics.checkNotNullParameter(operationId, "operationId");
        Intrinsics.checkNotNullParameter(lastDigits, "lastDigits");
        Intrinsics.checkNotNullParameter(productType, "productType");
        Intrinsics.checkNotNullParameter(expirationDate, "expirationDate");
        Intrinsics.checkNotNullParameter(bin, "bin");
        Intrinsics.checkNotNullParameter(cardSubproduct, "cardSubproduct");
        this.cardUUID = cardUUID;
        this.operationId = operationId;
        this.lastDigits = lastDigits;
        this.cardBrand = cardBrand;
        this.bank = bank;
        this.productType = productType;
        this.expirationDate = expirationDate;
        this.bin = bin;
        this.cardSubproduct = cardSubproduct;
        this.cardDigitalArt = cardDigitalArt;
    }

    @Override
    @NotNull
    public String toString() {
        return "WalletCard(cardUUID=" + this.cardUUID + ", operationId=" + this.operationId + ", lastDigits=" + this.lastDigits + ", cardBrand=" + this.cardBrand + ", bank=" + this.bank + ", productType=" + this.productType + ", expirationDate=" + this.expirationDate + ", bin=" + this.bin + ", cardSubproduct=" + this.cardSubproduct + ", cardDigitalArt=" + this.cardDigitalArt + ')';
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Folds the same ten fields that equals compares with a multiplier of 31, with null
        // nullable fields contributing 0, so equal cards get equal hashes.
        result = (this.cardUUID != null ? this.cardUUID.hashCode() : 0) * 31 + this.operationId.hashCode();
        result = result * 31 + this.lastDigits.hashCode();
        result = result * 31 + (this.cardBrand != null ? this.cardBrand.hashCode() : 0);
        result = result * 31 + (this.bank != null ? this.bank.hashCode() : 0);
        result = result * 31 + this.productType.hashCode();
        result = result * 31 + this.expirationDate.hashCode();
        result = result * 31 + this.bin.hashCode();
        result = result * 31 + this.cardSubproduct.hashCode();
        result = result * 31 + (this.cardDigitalArt != null ? this.cardDigitalArt.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WalletCard)) {
            return false;
        } else {
            WalletCard otherCard = (WalletCard)other;
            // Compares fields in declaration order and stops at the first difference; the amount
            // is not compared.
            if (!Intrinsics.areEqual(this.cardUUID, otherCard.cardUUID)) {
                return false;
            } else if (!Intrinsics.areEqual(this.operationId, otherCard.operationId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastDigits, otherCard.lastDigits)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cardBrand, otherCard.cardBrand)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bank, otherCard.bank)) {
                return false;
            } else if (!Intrinsics.areEqual(this.productType, otherCard.productType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.expirationDate, otherCard.expirationDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bin, otherCard.bin)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cardSubproduct, otherCard.cardSubproduct)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.cardDigitalArt, otherCard.cardDigitalArt);
            }
        }
    }

    /**
     * Static bridge so callers can use empty() without going through Companion.
     */
    @NotNull
    public static WalletCard empty() {
        // Each call builds a new card, so a caller can change the returned one without affecting
        // others.
        return Companion.createDefault();
    }

    public static final class Companion {
        @NotNull
        public final WalletCard createDefault() {
            // Uses empty strings, a null brand, a product type of blanks and 0, and the empty
            // digital art; because bank is "", the currency code of this card is "".
            return new WalletCard("", "", "", null, "", new ProductType("", "", "", 0), "", "", new CardSubproduct(""), CardDigitalArt.Companion.empty());
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }
}

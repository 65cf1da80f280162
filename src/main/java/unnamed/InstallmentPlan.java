/*
 * A Gson-mapped record of one installment option for a wallet card: counts, amounts, labels and
 * two rate strings, each filled from the JSON name in its annotation. isInterestFree decides from
 * the payment count and the rate strings. equals, hashCode and toString cover all nine fields,
 * treating nullable ones the same way.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InstallmentPlan{

    /**
     * hashCode calls walletCard.hashCode(), so this must be set before an instance is hashed.
     */
    @SerializedName("walletCard")
    @NotNull
    public WalletCard walletCard;

    @SerializedName("installmentsPayment")
    public int installmentsPayment;

    @SerializedName("label")
    @Nullable
    public String installmentsLabel;

    @SerializedName("plan")
    @Nullable
    public String installmentsPlanDescription;

    /**
     * Boxed so that an absent JSON value stays null, distinct from zero; equals and hashCode both
     * handle the null.
     */
    @SerializedName("installmentsRealQuantity")
    @Nullable
    public Integer installmentsRealQuantity;

    @SerializedName("installmentsAmount")
    public double installmentsAmount;

    @SerializedName("amount")
    public double amount;

    /**
     * Kept as text; isInterestFree compares it with the exact string "0", so a value such as
     * "0.00" does not count as zero.
     */
    @SerializedName("totalFinancialCost")
    @NotNull
    public String totalFinancialCost;

    @SerializedName("annualNominalRate")
    @NotNull
    public String annualNominalRate;

    /**
     * A single payment counts as interest free whatever the rates. Otherwise both strings must
     * equal "0". Example: 3 payments with rate "0" and cost "0" gives true, while rate "0" and
     * cost "12.5" gives false.
     */
    public final boolean isInterestFree() {
        return this.installmentsPayment == 1 || Intrinsics.areEqual(this.annualNominalRate, "0") && Intrinsics.areEqual(this.totalFinancialCost, "0");
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InstallmentPlan)) {
            return false;
        } else {
            InstallmentPlan that = (InstallmentPlan)other;
            if (!Intrinsics.areEqual(this.walletCard, that.walletCard)) {
                return false;
            } else if (this.installmentsPayment != that.installmentsPayment) {
                return false;
            } else if (!Intrinsics.areEqual(this.installmentsLabel, that.installmentsLabel)) {
                return false;
            } else if (!Intrinsics.areEqual(this.installmentsPlanDescription, that.installmentsPlanDescription)) {
                return false;
            } else if (!Intrinsics.areEqual(this.installmentsRealQuantity, that.installmentsRealQuantity)) {
                return false;
            } else if (Double.compare(this.installmentsAmount, that.installmentsAmount) != 0) {
                return false;
            } else if (Double.compare(this.amount, that.amount) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.totalFinancialCost, that.totalFinancialCost)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.annualNominalRate, that.annualNominalRate);
            }
        }
    }

    public int hashCode() {
        // Starts from walletCard and folds in each field, in the same order as equals, with
        // multiplier 31; null fields add 0. totalFinancialCost and annualNominalRate are
        // dereferenced directly, so they must be non-null.
        int result = this.walletCard.hashCode();
        result = result * 31 + this.installmentsPayment;
        result = (result * 31 + (this.installmentsLabel == null ? 0 : this.installmentsLabel.hashCode())) * 31 + (this.installmentsPlanDescription == null ? 0 : this.installmentsPlanDescription.hashCode());
        result = ((result * 31 + (this.installmentsRealQuantity == null ? 0 : this.installmentsRealQuantity.hashCode())) * 31 + Double.hashCode(this.installmentsAmount)) * 31 + Double.hashCode(this.amount);
        return (result * 31 + this.totalFinancialCost.hashCode()) * 31 + this.annualNominalRate.hashCode();
    }

    @NotNull
    public String toString() {
        return "CuotaCard(walletCard=" + this.walletCard + ", installmentsPayment=" + this.installmentsPayment + ", installmentsLabel=" + this.installmentsLabel + ", installmentsPlanDescription=" + this.installmentsPlanDescription + ", installmentsRealQuantity=" + this.installmentsRealQuantity + ", installmentsAmount=" + this.installmentsAmount + ", amount=" + this.amount + ", totalFinancialCost=" + this.totalFinancialCost + ", annualNominalRate=" + this.annualNominalRate + ")";
    }
}

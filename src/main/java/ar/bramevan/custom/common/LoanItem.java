/*
 * Models a loan product on top of ProductItem, filling it from JSON in two stages and carrying it
 * between Android components through a Parcel. parseLoan builds an item from the "loan" entry of a
 * wrapper object: the inherited loadFromJson sets the shared product fields, then a few summary
 * values are read. loadDetails later fills the detail fields from a separate object. The
 * formatting methods turn stored numeric strings into text prefixed with the inherited currency
 * short description. writeToParcel writes the parent's fields first and then this class's own, and
 * the Parcel constructor reads them back in the same order.
 */
package ar.bramevan.custom.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import unnamed.JsonObject;
import unnamed.JsonUtils;
import unnamed.MoneyFormat;
import unnamed.WrappedException2;

/**
 * Representa a un prestamo
 */
public class LoanItem extends ProductItem implements Parcelable {
    public static final String PERSONAL_LOAN = "PERSONAL_LOAN";
    public static final String PLEDGE_LOAN = "PLEDGE_LOAN";
    public static final String MORTGAGE_LOAN = "MORTGAGE_LOAN";
    public static final String OTHER_LOAN = "OTHER_LOAN";
    /**
     * parseLoan fills only the fields from nextInstallmentDate to uvaBalance. loadDetails fills
     * the rest, from annualInterestRate down, and amountInstallment is set by both.
     */
    public String nextInstallmentDate;
    public String amountInstallment;
    /**
     * Kept as a boolean and parceled as a single byte, unlike the string fields around it.
     */
    public boolean isItUvaLoan;
    public String dueCapitalBalance;
    public String uvaBalance;
    public String annualInterestRate;
    public String beginDate;
    public String carInsuranceAliquot;
    public String carInsuranceCompany;
    public String fireInsuranceAliquot;
    public String fireInsuranceCompany;
    public String interestRateValue;
    public String lifeInsuranceAliquot;
    public String lifeInsuranceCompanyLongDesc;
    public String loPrincipalAmount;
    public String nextInstallmentNumber;
    public String numberOfUnpaidInstallments;
    public String operationId;
    public String statusShortDesc;
    public String totalCapitalUnpaid;
    public String totalFinancialCost;
    public String totalNumberOfInstallments;
    public String numberOfPaidInstallments;
    public String numberOfPendingInstallments;
    public String capitalUnpaid;
    public String interestUnpaid;
    public String arrears;
    public String effectiveMontlhyRate;
    public String loPrincipalAmountUVA;
    public String initialQuotationUVA;
    public String currentQuotationUVA;
    public String amountInstallmentCapitalUVA;
    public String lastTxnDate;
    public String effectiveDate;
    public String tfcWithoutVat;

    /**
     * The argument is the wrapper whose "loan" entry holds the loan object. Any exception inside
     * the try is printed and swallowed, such as that entry not being a JsonObject. The caller
     * therefore always gets a LoanItem back, possibly with only the fields set before the failure
     * and the rest null.
     */
    public static LoanItem parseLoan(JsonObject loanJsonObject) {
        LoanItem loanItem = new LoanItem();
        try {
            JsonObject loanObj = (JsonObject) loanJsonObject.get("loan");
            // Hands the shared product fields to the inherited loadFromJson before the
            // loan-specific keys are read from the same object.
            loanItem.loadFromJson(loanObj);
            loanItem.nextInstallmentDate = loanObj.optString("nextInstallmentDate", "");
            loanItem.amountInstallment = loanObj.optString("amountInstallment", "");
            // Boolean.parseBoolean yields true only for "true" in any letter case. A missing key
            // gives "" and so false, and values such as "1" or "yes" also give false.
            loanItem.isItUvaLoan = Boolean.parseBoolean(loanObj.optString("isItUvaLoan", ""));
            loanItem.dueCapitalBalance = loanObj.optString("dueCapitalBalance", "");
            loanItem.uvaBalance = loanObj.optString("uvaBalance", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return loanItem;
    }

    public LoanItem() {
    }

    /**
     * Expects the loan detail object itself, not the wrapper that parseLoan takes. Keys read
     * through optString become "" when missing, not null. Fields already set by parseLoan, other
     * than amountInstallment, are left as they are.
     */
    public void loadDetails(JsonObject loanObj) {
        this.amountInstallment = loanObj.optString("amountInstallment", "");
        this.annualInterestRate = loanObj.optString("annualInterestRate", "");
        this.beginDate = loanObj.optString("beginDate", "");
        this.carInsuranceAliquot = loanObj.optString("carInsuranceAliquot", "");
        this.carInsuranceCompany = loanObj.optString("carInsuranceCompany", "");
        this.fireInsuranceAliquot = loanObj.optString("fireInsuranceAliquot", "");
        this.fireInsuranceCompany = loanObj.optString("fireInsuranceCompany", "");
        this.interestRateValue = loanObj.optString("interestRateValue", "");
        this.lifeInsuranceAliquot = loanObj.optString("lifeInsuranceAliquot", "");
        try {
            // If reading the lifeInsuranceCompany object throws WrappedException2, the exception
            // is printed and lifeInsuranceCompanyLongDesc keeps its previous value, null on a
            // fresh item. The remaining fields are still loaded.
            this.lifeInsuranceCompanyLongDesc = loanObj.getJsonObject("lifeInsuranceCompany").optString("longDesc", "");
        } catch (WrappedException2 wrappedException2) {
            wrappedException2.printStackTrace();
        }
        // Unlike the optString reads around it, this nested lookup passes no default, and its
        // result is cast straight to String.
        this.statusShortDesc = (String) JsonUtils.getValueAtPath("status.shortDesc", loanObj);
        this.loPrincipalAmount = loanObj.optString("loPrincipalAmount", "");
        this.nextInstallmentNumber = loanObj.optString("nextInstallmentNumber", "");
        this.numberOfUnpaidInstallments = loanObj.optString("numberOfUnpaidInstallments", "");
        this.operationId = loanObj.optString("operationId", "");
        this.totalCapitalUnpaid = loanObj.optString("totalCapitalUnpaid", "");
        this.totalFinancialCost = loanObj.optString("totalFinancialCost", "");
        this.totalNumberOfInstallments = loanObj.optString("totalNumberOfInstallments", "");
        this.numberOfPaidInstallments = loanObj.optString("numberOfPaidInstallments", "");
        this.numberOfPendingInstallments = loanObj.optString("numberOfPendingInstallments", "");
        this.capitalUnpaid = loanObj.optString("capitalUnpaid", "");
        this.interestUnpaid = loanObj.optString("interestUnpaid", "");
        this.arrears = loanObj.optString("arrears", "");
        this.effectiveMontlhyRate = loanObj.optString("effectiveMontlhyRate", "");
        this.loPrincipalAmountUVA = loanObj.optString("loPrincipalAmountUVA", "");
        this.initialQuotationUVA = loanObj.optString("initialQuotationUVA", "");
        this.currentQuotationUVA = loanObj.optString("currentQuotationUVA", "");
        this.amountInstallmentCapitalUVA = loanObj.optString("amountInstallmentCapitalUVA", "");
        this.lastTxnDate = loanObj.optString("lastTxnDate", "");
        this.effectiveDate = loanObj.optString("effectiveDate", "");
        this.tfcWithoutVat = loanObj.optString("tfcWithoutVat", "");
    }

    public String formatDueCapitalBalance() {
        // Precondition: dueCapitalBalance must hold text that Double.parseDouble accepts. The ""
        // that parseLoan stores for a missing key makes it throw NumberFormatException, and null
        // throws NullPointerException. A value such as "1500.5" is parsed to 1500.5 and passed to
        // MoneyFormat.formatAmount, and the result is prefixed by currencyShortDesc with no
        // separator added here.
        return currencyShortDesc + MoneyFormat.formatAmount(Double.parseDouble(this.dueCapitalBalance));
    }

    public String formatAmountInstallment() {
        // Same precondition and the same shape of result as formatDueCapitalBalance, applied to
        // amountInstallment, which loadDetails may have replaced after parseLoan set it.
        return currencyShortDesc + MoneyFormat.formatAmount(Double.parseDouble(this.amountInstallment));
    }

    @Override
    public String toString() {
        // TextUtils.isEmpty counts both null and "" as empty, so an item with no alias falls back
        // to its inherited number.
        if (!TextUtils.isEmpty(alias))
            return alias;
        else
            return number;
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written, only strings and one byte.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first. The Parcel constructor calls super(in) before its own reads, so
        // both sides stay aligned only while this call stays at the top.
        super.writeToParcel(dest, flags);
        dest.writeString(this.nextInstallmentDate);
        dest.writeString(this.amountInstallment);
        // Encodes the flag as 1 or 0; the constructor decodes any non-zero byte as true.
        dest.writeByte(this.isItUvaLoan ? (byte) 1 : (byte) 0);
        dest.writeString(this.dueCapitalBalance);
        dest.writeString(this.uvaBalance);
        dest.writeString(this.annualInterestRate);
        dest.writeString(this.beginDate);
        dest.writeString(this.carInsuranceAliquot);
        dest.writeString(this.carInsuranceCompany);
        dest.writeString(this.fireInsuranceAliquot);
        dest.writeString(this.fireInsuranceCompany);
        dest.writeString(this.interestRateValue);
        dest.writeString(this.lifeInsuranceAliquot);
        dest.writeString(this.lifeInsuranceCompanyLongDesc);
        dest.writeString(this.loPrincipalAmount);
        dest.writeString(this.nextInstallmentNumber);
        dest.writeString(this.numberOfUnpaidInstallments);
        dest.writeString(this.operationId);
        dest.writeString(this.statusShortDesc);
        dest.writeString(this.totalCapitalUnpaid);
        dest.writeString(this.totalFinancialCost);
        dest.writeString(this.totalNumberOfInstallments);
        dest.writeString(this.numberOfPaidInstallments);
        dest.writeString(this.numberOfPendingInstallments);
        dest.writeString(this.capitalUnpaid);
        dest.writeString(this.interestUnpaid);
        dest.writeString(this.arrears);
        dest.writeString(this.effectiveMontlhyRate);
        dest.writeString(this.loPrincipalAmountUVA);
        dest.writeString(this.initialQuotationUVA);
        dest.writeString(this.currentQuotationUVA);
        dest.writeString(this.amountInstallmentCapitalUVA);
        dest.writeString(this.lastTxnDate);
        dest.writeString(this.effectiveDate);
        dest.writeString(this.tfcWithoutVat);
    }

    public LoanItem(Parcel in) {
        // Must run before the reads below, because the parent's values come first in the parcel.
        super(in);
        this.nextInstallmentDate = in.readString();
        this.amountInstallment = in.readString();
        // Mirrors the single byte written in writeToParcel. Reading a string here instead would
        // shift every later field.
        this.isItUvaLoan = in.readByte() != 0;
        this.dueCapitalBalance = in.readString();
        this.uvaBalance = in.readString();
        this.annualInterestRate = in.readString();
        this.beginDate = in.readString();
        this.carInsuranceAliquot = in.readString();
        this.carInsuranceCompany = in.readString();
        this.fireInsuranceAliquot = in.readString();
        this.fireInsuranceCompany = in.readString();
        this.interestRateValue = in.readString();
        this.lifeInsuranceAliquot = in.readString();
        this.lifeInsuranceCompanyLongDesc = in.readString();
        this.loPrincipalAmount = in.readString();
        this.nextInstallmentNumber = in.readString();
        this.numberOfUnpaidInstallments = in.readString();
        this.operationId = in.readString();
        this.statusShortDesc = in.readString();
        this.totalCapitalUnpaid = in.readString();
        this.totalFinancialCost = in.readString();
        this.totalNumberOfInstallments = in.readString();
        this.numberOfPaidInstallments = in.readString();
        this.numberOfPendingInstallments = in.readString();
        this.capitalUnpaid = in.readString();
        this.interestUnpaid = in.readString();
        this.arrears = in.readString();
        this.effectiveMontlhyRate = in.readString();
        this.loPrincipalAmountUVA = in.readString();
        this.initialQuotationUVA = in.readString();
        this.currentQuotationUVA = in.readString();
        this.amountInstallmentCapitalUVA = in.readString();
        this.lastTxnDate = in.readString();
        this.effectiveDate = in.readString();
        this.tfcWithoutVat = in.readString();
    }

    /**
     * Android looks this field up by name to recreate LoanItem. Going through the LoanItem Parcel
     * constructor restores the parent's fields and the loan fields together.
     */
    public static final Parcelable.Creator<LoanItem> CREATOR = new Parcelable.Creator<LoanItem>() {
        public LoanItem createFromParcel(Parcel source) {
            return new LoanItem(source);
        }

        public LoanItem[] newArray(int size) {
            return new LoanItem[size];
        }
    };
}

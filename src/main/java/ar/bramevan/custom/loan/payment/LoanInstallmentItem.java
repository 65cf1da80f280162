/*
 * Models one loan installment with a display amount, number, formatted due date and status, plus a
 * set of raw string fields copied from the service JSON. populateFromJson fills the displayed
 * values through parseInstallmentFields and then the raw fields. A Parcel round trip carries every
 * field, including checked and loanInstallmentJson, which the JSON path does not set. The Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package ar.bramevan.custom.loan.payment;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.DateUtils;
import unnamed.JsonObject;
import unnamed.WrappedException2;

/**
 * Item that defines the properties of a single installment of loan.
 */
public class LoanInstallmentItem implements Parcelable {

    /**
     * Filled from "liInstallmentNumber", the same key that liInstallmentNumber is read from.
     */
    public String number;
    public String paymentDueDate;
    public String status;
    /**
     * populateFromJson does not fill this field, so it only carries a value given elsewhere or
     * read from a Parcel.
     */
    public String currency;
    /**
     * Parsed from the "liAmount" string, so "1234.50" gives 1234.5.
     */
    public double amount;
    /**
     * Not set from JSON. It is carried through the Parcel as one byte, 1 or 0.
     */
    public boolean checked;
    public String adjustAmortCap;
    public String installmentCapitalBalance;
    public String installmentCapitalDue;
    public String installmentInterestDue;
    public String interestArrears;
    public String interestGrace;
    public String liAmountUva;
    public String liCapital;
    public String liInstallmentNumber;
    public String liCapitalUva;
    public String liInsurances;
    public String liTax;
    public String liTax1;


    /**
     * Never assigned in this class except from the Parcel.
     * LoanPaymentActivity.onInstallmentsSelected parses it back into a JsonObject for the selected
     * installments.
     */
    public String loanInstallmentJson;

    /**
     * Any failure, whether a missing key, a non-numeric amount or a bad status object, is caught
     * and printed. Values assigned before the failure stay set, and the fields after it keep their
     * previous values.
     */
    public void populateFromJson(JsonObject installmentJson){
        try {
            this.parseInstallmentFields(installmentJson);

            this.adjustAmortCap = installmentJson.getStringOrDefault("adjustAmortCap", "");
            this.installmentCapitalBalance = installmentJson.getStringOrDefault("installmentCapitalBalance", "");
            this.installmentCapitalDue = installmentJson.getStringOrDefault("installmentCapitalDue", "");
            this.installmentInterestDue = installmentJson.getStringOrDefault("installmentInterestDue", "");
            this.interestArrears = installmentJson.getStringOrDefault("interestArrears", "");
            this.interestGrace = installmentJson.getStringOrDefault("interestGrace", "");
            this.liAmountUva = installmentJson.getStringOrDefault("liAmountUva", "");
            this.liCapital = installmentJson.getStringOrDefault("liCapital", "");
            this.liInstallmentNumber = installmentJson.getStringOrDefault("liInstallmentNumber", "");
            this.liCapitalUva = installmentJson.getStringOrDefault("liCapitalUva", "");
            this.liInsurances = installmentJson.getStringOrDefault("liInsurances", "");
            this.liTax = installmentJson.getStringOrDefault("liTax", "");
            this.liTax1 = installmentJson.getStringOrDefault("liTax1", "");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads the amount, number, due date and status. getString failures come out as
     * WrappedException2, and a non-numeric "liAmount" throws NumberFormatException from
     * Double.parseDouble.
     */
    public final void parseInstallmentFields(JsonObject installmentJson) throws WrappedException2 {
        this.amount = Double.parseDouble(installmentJson.getString("liAmount"));
        this.number = installmentJson.getString("liInstallmentNumber");
        String serviceDate = installmentJson.getString("paymentDueDate");
        // La fecha puede venir ya formateada para mostrar
        if (serviceDate.contains("/")) {
            this.paymentDueDate = serviceDate;
        } else {
            this.paymentDueDate = DateUtils.formatServiceDateToDisplay(installmentJson.getString("paymentDueDate"));
        }

        // The status is a nested object, and only its "shortDesc" text is kept.
        JsonObject statusJson = installmentJson.getObject("status");
        this.status = statusJson.getString("shortDesc");
    }

    public static final Creator<LoanInstallmentItem> CREATOR = new Creator<LoanInstallmentItem>() {
        @Override
        public LoanInstallmentItem createFromParcel(Parcel in) {
            return new LoanInstallmentItem(in);
        }

        @Override
        public LoanInstallmentItem[] newArray(int size) {
            return new LoanInstallmentItem[size];
        }
    };

    public LoanInstallmentItem() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The boolean is rebuilt from one
     * byte, where any non-zero value means true.
     */
    public LoanInstallmentItem(Parcel in) {
        this.number = in.readString();
        this.paymentDueDate = in.readString();
        this.status = in.readString();
        this.currency = in.readString();
        this.amount = in.readDouble();
        this.checked = in.readByte() != 0;

        this.adjustAmortCap = in.readString();
        this.installmentCapitalBalance = in.readString();
        this.installmentCapitalDue = in.readString();
        this.installmentInterestDue = in.readString();
        this.interestArrears = in.readString();
        this.interestGrace = in.readString();
        this.liAmountUva = in.readString();
        this.liCapital = in.readString();
        this.liInstallmentNumber = in.readString();
        this.liCapitalUva = in.readString();
        this.liInsurances = in.readString();
        this.liTax = in.readString();
        this.liTax1 = in.readString();
        this.loanInstallmentJson = in.readString();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.number);
        dest.writeString(this.paymentDueDate);
        dest.writeString(this.status);
        dest.writeString(this.currency);
        dest.writeDouble(this.amount);
        // A Parcel has no boolean write here, so checked is stored as a byte, 1 for true and 0 for
        // false.
        dest.writeByte((byte) (this.checked ? 1 : 0));

        dest.writeString(this.adjustAmortCap);
        dest.writeString(this.installmentCapitalBalance);
        dest.writeString(this.installmentCapitalDue);
        dest.writeString(this.installmentInterestDue);
        dest.writeString(this.interestArrears);
        dest.writeString(this.interestGrace);
        dest.writeString(this.liAmountUva);
        dest.writeString(this.liCapital);
        dest.writeString(this.liInstallmentNumber);
        dest.writeString(this.liCapitalUva);
        dest.writeString(this.liInsurances);
        dest.writeString(this.liTax);
        dest.writeString(this.liTax1);
        dest.writeString(this.loanInstallmentJson);

    }
}

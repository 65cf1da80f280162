/*
 * Represents one loan: a permission wrapper around the operation, installment count, currency
 * code, taxes, dates, rate, capital and balances, plus an optional message text. The JSON
 * constructor copies scalar values as unparsed strings, builds the nested models and stores the
 * whole source JSON text in jsonEntity. The Parcel constructor and writeToParcel share one field
 * order, which differs from the JSON constructor's assignment order. Any change must be made in
 * both Parcel methods together.
 */
package ar.bramevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import unnamed.JsonObject;

public class Loan implements Parcelable {
    /**
     * Its toString supplies the masked operation id.
     */
    public CustomerOperationPermission customerOperationPermission;
    /**
     * Numeric and date values are kept as raw JSON text; nothing here parses or validates them.
     */
    public String totalNumberOfInstallments;
    public CurrencyCode currencyCode;
    public String totalTaxes;
    public String expiryDate;
    public String interestRateValue;
    public String capitalTerm;
    public String dueInterestBalance;
    public String beginDate;
    public String initialDisbursedAmount;
    /**
     * The complete source JSON text, kept alongside the parsed fields.
     */
    public String jsonEntity;
    public String showMessage;
    public String messageLongDesc;

    public Loan() {}

    /**
     * A null JSON object leaves every field null, including the nested objects and
     * messageLongDesc.
     */
    public Loan(JsonObject jo) {
        if (jo != null) {
            // This is captured before any parsing, so it holds every key in the source, including
            // keys this class does not map to fields.
            this.jsonEntity = jo.toString();
            this.customerOperationPermission = new CustomerOperationPermission(
                    jo.getJsonObject("customerOperationPermission"));
            this.totalNumberOfInstallments = jo.getString("totalNumberOfInstallments", "");
            this.currencyCode = new CurrencyCode(jo.getJsonObject("currencyCode"));
            this.totalTaxes = jo.getString("totalTaxes", "");
            this.expiryDate = jo.getString("expiryDate", "");
            this.interestRateValue = jo.getString("interestRateValue", "");
            this.capitalTerm = jo.getString("capitalTerm", "");
            this.dueInterestBalance = jo.getString("dueInterestBalance", "");
            this.beginDate = jo.getString("beginDate", "");
            this.initialDisbursedAmount = jo.getString("initialDisbursedAmount", "");
            this.showMessage = jo.getString("showMessage", "");
            // An absent nested message object gives empty text. The other nested objects are
            // built even when absent.
            JsonObject messageType = jo.optJsonObject("fixedTermMessageType");
            this.messageLongDesc = messageType != null ? messageType.getString("longDesc", "") : "";
        }
    }

    /**
     * In the stream, jsonEntity sits between initialDisbursedAmount and showMessage. This matches
     * writeToParcel, not the JSON constructor's order.
     */
    public Loan(Parcel in) {
        this.customerOperationPermission = in.readParcelable(CustomerOperationPermission.class.getClassLoader());
        this.totalNumberOfInstallments = in.readString();
        this.currencyCode = in.readParcelable(CurrencyCode.class.getClassLoader());
        this.totalTaxes = in.readString();
        this.expiryDate = in.readString();
        this.interestRateValue = in.readString();
        this.capitalTerm = in.readString();
        this.dueInterestBalance = in.readString();
        this.beginDate = in.readString();
        this.initialDisbursedAmount = in.readString();
        this.jsonEntity = in.readString();
        this.showMessage = in.readString();
        this.messageLongDesc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.customerOperationPermission, flags);
        dest.writeString(this.totalNumberOfInstallments);
        dest.writeParcelable(this.currencyCode, flags);
        dest.writeString(this.totalTaxes);
        dest.writeString(this.expiryDate);
        dest.writeString(this.interestRateValue);
        dest.writeString(this.capitalTerm);
        dest.writeString(this.dueInterestBalance);
        dest.writeString(this.beginDate);
        dest.writeString(this.initialDisbursedAmount);
        dest.writeString(this.jsonEntity);
        dest.writeString(this.showMessage);
        dest.writeString(this.messageLongDesc);
    }

    public static final Creator<Loan> CREATOR = new Creator<Loan>() {
        @Override
        public Loan createFromParcel(Parcel in) {
            return new Loan(in);
        }

        @Override
        public Loan[] newArray(int size) {
            return new Loan[size];
        }
    };
}

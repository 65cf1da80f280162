/*
 * Models one invoice: amounts, dates, numbers and flags kept as plain strings, plus a nested
 * EftOriginCompany, a Currency and the raw JSON. It is filled from JSON or rebuilt from a Parcel,
 * and the parcel layout is defined only by matching sequences in writeToParcel and the Parcel
 * constructor. No value is parsed or checked here, so amounts and dates stay as received.
 */
package ar.bramevan.custom.pmc.model;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.model.Currency;

import unnamed.JsonObject;

public class Invoice implements Parcelable {

    /**
     * Raw JSON text of the invoice, kept alongside the parsed fields. It is null when the invoice
     * was not built from JSON.
     */
    public String jsonBody;
    public String amount;
    public String paymentDate;
    public String controlNumber;
    public String hostOnLine;
    public String transactionNumber;
    public String manuallyAdded;
    public String alias;
    public String screenDesc;
    public String firstDueDate;
    public String invoiceNumber;
    public String addMode;
    public String amountAtFirstDue;
    public EftOriginCompany eftOriginCompany;
    public Currency currency;
    public String identificationNumber;
    public String recurringPayment;
    public String cFirstDueDate;

    public Invoice() {}

    /**
     * A null object leaves all fields null. Otherwise each text field falls back to an empty
     * string, and eftOriginCompany and currency are always constructed, so both are non-null
     * afterwards.
     */
    public Invoice(JsonObject jsonObject) {
        if (jsonObject != null) {
            jsonBody = jsonObject.toString();
            amount = jsonObject.optString("amount", "");
            paymentDate = jsonObject.optString("paymentDate", "");
            controlNumber = jsonObject.optString("controlNumber", "");
            hostOnLine = jsonObject.optString("hostOnLine", "");
            transactionNumber = jsonObject.optString("transactionNumber", "");
            manuallyAdded = jsonObject.optString("manuallyAdded", "");
            alias = jsonObject.optString("alias", "");
            screenDesc = jsonObject.optString("screenDesc", "");
            firstDueDate = jsonObject.optString("firstDueDate", "");
            invoiceNumber = jsonObject.optString("invoiceNumber", "");
            addMode = jsonObject.optString("addMode", "");
            amountAtFirstDue = jsonObject.optString("amountAtFirstDue", "");
            eftOriginCompany = new EftOriginCompany(jsonObject.getJsonObject("eftOriginCompany"));
            currency = new Currency(jsonObject.getJsonObject("currency"));
            identificationNumber = jsonObject.optString("identificationNumber", "");
            recurringPayment = jsonObject.optString("recurringPayment", "");
            cFirstDueDate = jsonObject.optString("cFirstDueDate", "");
        }
    }

    public static final Parcelable.Creator<Invoice> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new Invoice(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new Invoice[size];
        }
    };

    /**
     * The text form is only the identification number, so it is null for an invoice whose fields
     * were never set.
     */
    @Override
    public String toString() {
        return identificationNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * recurringPayment is written first, ahead of jsonBody, and the Parcel constructor reads it
     * first too. Any reordering must be made in both places, or every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recurringPayment);
        dest.writeString(jsonBody);
        dest.writeString(amount);
        dest.writeString(paymentDate);
        dest.writeString(controlNumber);
        dest.writeString(hostOnLine);
        dest.writeString(transactionNumber);
        dest.writeString(manuallyAdded);
        dest.writeString(alias);
        dest.writeString(screenDesc);
        dest.writeString(firstDueDate);
        dest.writeString(invoiceNumber);
        dest.writeString(addMode);
        dest.writeString(amountAtFirstDue);
        dest.writeParcelable(eftOriginCompany, flags);
        dest.writeParcelable(currency, flags);
        dest.writeString(identificationNumber);
        dest.writeString(cFirstDueDate);
    }

    /**
     * Mirrors writeToParcel one field at a time. A nested object that was written as null comes
     * back null.
     */
    public Invoice(Parcel src) {
        recurringPayment = src.readString();
        jsonBody = src.readString();
        amount = src.readString();
        paymentDate = src.readString();
        controlNumber = src.readString();
        hostOnLine = src.readString();
        transactionNumber = src.readString();
        manuallyAdded = src.readString();
        alias = src.readString();
        screenDesc = src.readString();
        firstDueDate = src.readString();
        invoiceNumber = src.readString();
        addMode = src.readString();
        amountAtFirstDue = src.readString();
        // The class loader lets readParcelable locate EftOriginCompany's CREATOR.
        eftOriginCompany = src.readParcelable(EftOriginCompany.class.getClassLoader());
        currency = src.readParcelable(Currency.class.getClassLoader());
        identificationNumber = src.readString();
        cFirstDueDate = src.readString();
    }
}

/*
 * Groups a payment ticket: its type and due date, the invoice, the paying account, the origin
 * company and the raw JSON. Invoice and EftOriginCompany travel through the Parcel as nested
 * Parcelables. On the reading side the account is rebuilt from jsonBody, so jsonBody must be
 * written for the account to come back.
 */
package ar.bramevan.custom.pmc.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PaymentAccount;
import unnamed.JsonObject;

public class TicketPmc implements Parcelable {

    public String jsonBody;
    public String ticketType;
    public Invoice invoice;
    public PaymentAccount account;
    public String dueDate;
    public EftOriginCompany eftOriginCompany;

    public TicketPmc() {}

    /**
     * Requires a non-null object, because toString is called on it first. The three nested objects
     * are always constructed from their sub-objects.
     */
    public TicketPmc(JsonObject jsonObject) {
        jsonBody = jsonObject.toString();
        ticketType = jsonObject.optString("ticketType", "");
        invoice = new Invoice(jsonObject.getJsonObject("invoice"));
        account = new PaymentAccount(jsonObject.getJsonObject("account"));
        dueDate = jsonObject.optString("dueDate", "");
        eftOriginCompany = new EftOriginCompany(jsonObject.getJsonObject("eftOriginCompany"));
    }

    public static final Parcelable.Creator<TicketPmc> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new TicketPmc(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new TicketPmc[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order jsonBody, ticketType, invoice, dueDate, eftOriginCompany must match the Parcel
     * constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jsonBody);
        dest.writeString(ticketType);
        dest.writeParcelable(invoice, flags);
        dest.writeString(dueDate);
        dest.writeParcelable(eftOriginCompany, flags);
    }

    /**
     * A ticket built with the empty constructor has a null jsonBody, so after unparceling its
     * account stays null.
     */
    public TicketPmc(Parcel src) {
        jsonBody = src.readString();
        ticketType = src.readString();
        invoice = src.readParcelable(Invoice.class.getClassLoader());
        dueDate = src.readString();
        eftOriginCompany = src.readParcelable(EftOriginCompany.class.getClassLoader());
        // The account is not parceled itself: it is built again from the ticket's JSON body.
        if (jsonBody != null) {
            account = new PaymentAccount(new JsonObject(jsonBody).optJsonObject("account"));
        }
    }
}

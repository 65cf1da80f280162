/*
 * Holds one credit card movement as plain strings, filled either from a JSON response object
 * through fromResponse or from a Parcel when the item is passed between Android components.
 * fromResponse reads some values as top-level keys and others by dotted path into nested objects.
 * writeToParcel and the Parcel constructor must keep the same field order so that each string
 * lands back in its own field.
 */
package ar.bramevan.custom.creditCard.creditCardDetail;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;
import unnamed.JsonUtils;

public class CreditCardMovementItem implements Parcelable {

    /**
     * Every field stays a string as received, including amounts, installment counts and the date,
     * so callers parse them and must allow for null.
     */
    public String amount;
    public String creditCardCustomerOpPermissionId;
    public String commerceMovementName;
    public String commerceMovementCommerceId;
    public String currencyMnemonic;
    public String currencyShortDesc;
    public String referenceNumber;
    public String txnDate;
    public String paymentAmount;
    public String paymentNumber;
    public String totalPaymentNumber;

    public CreditCardMovementItem() {}

    /**
     * Never returns null: if any read fails, the caller still gets an item, with its fields left
     * unset.
     */
    public static CreditCardMovementItem fromResponse(JsonObject object) {
        CreditCardMovementItem item = new CreditCardMovementItem();

        // Every value is read into a local before any field is assigned. An exception in any read,
        // such as a nested value that fails the String cast, therefore leaves all eleven fields
        // null rather than half filled.
        try {
            String amount = object.optString("amount", "");
            // Nested values come from dotted paths; for example "currency.mnemonic" walks into the
            // currency object to its mnemonic key. Unlike the optString reads, these calls pass no
            // empty-string fallback.
            String creditCardCustomerOpPermissionId = (String) JsonUtils.getValueAtPath("creditCard.customerOperationPermission.customerOperation.operationId", object);
            String commerceMovementName = (String) JsonUtils.getValueAtPath("commerceMovement.name", object);
            String commerceMovementCommerceId = (String) JsonUtils.getValueAtPath("commerceMovement.commerceId", object);
            String currencyMnemonic = (String) JsonUtils.getValueAtPath("currency.mnemonic", object);
            String currencyShortDesc = (String) JsonUtils.getValueAtPath("currency.shortDesc", object);
            String referenceNumber = object.optString("referenceNumber", "");
            String txnDate = object.optString("txnDate", "");
            String paymentAmount = object.optString("paymentAmount", "");
            String paymentNumber = object.optString("paymentNumber", "");
            String totalPaymentNumber = object.optString("totalPaymentNumber", "");

            item.amount = amount;
            item.creditCardCustomerOpPermissionId = creditCardCustomerOpPermissionId;
            item.commerceMovementName = commerceMovementName;
            item.commerceMovementCommerceId = commerceMovementCommerceId;
            item.currencyMnemonic = currencyMnemonic;
            item.currencyShortDesc = currencyShortDesc;
            item.referenceNumber = referenceNumber;
            item.txnDate = txnDate;
            item.paymentAmount = paymentAmount;
            item.paymentNumber = paymentNumber;
            item.totalPaymentNumber = totalPaymentNumber;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return item;
    }

    /**
     * Writes the eleven fields in a fixed order that the Parcel constructor reads back. Adding,
     * removing or reordering a field here needs the same change there, or values shift into the
     * wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(creditCardCustomerOpPermissionId);
        dest.writeString(commerceMovementName);
        dest.writeString(commerceMovementCommerceId);
        dest.writeString(currencyMnemonic);
        dest.writeString(currencyShortDesc);
        dest.writeString(referenceNumber);
        dest.writeString(txnDate);
        dest.writeString(paymentAmount);
        dest.writeString(paymentNumber);
        dest.writeString(totalPaymentNumber);
    }

    /**
     * Reads in exactly the order writeToParcel wrote.
     */
    public CreditCardMovementItem(Parcel in) {
        amount = in.readString();
        creditCardCustomerOpPermissionId = in.readString();
        commerceMovementName = in.readString();
        commerceMovementCommerceId = in.readString();
        currencyMnemonic = in.readString();
        currencyShortDesc = in.readString();
        referenceNumber = in.readString();
        txnDate = in.readString();
        paymentAmount = in.readString();
        paymentNumber = in.readString();
        totalPaymentNumber = in.readString();
    }

    /**
     * Zero means the parcel holds no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild items from a Parcel, for example when a caller stores an item with
     * Bundle.putParcelable and another screen reads it with getParcelable.
     */
    public static final Creator<CreditCardMovementItem> CREATOR = new Creator<CreditCardMovementItem>() {
        @Override
        public CreditCardMovementItem createFromParcel(Parcel in) {
            return new CreditCardMovementItem(in);
        }

        @Override
        public CreditCardMovementItem[] newArray(int size) {
            return new CreditCardMovementItem[size];
        }
    };
}

/*
 * Holds one configured subproduct range: currency, subproduct type, bank code, amount and term
 * bounds, the raw term list and a message type. fromJson builds it from one configuration entry,
 * and it implements Parcelable so a list of items can travel in Bundle arguments. Only nine of its
 * thirteen fields are written to and read from a parcel.
 */
package ar.bramevan.custom.fixedTerm;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.JsonUtils;

public class FixedTermTypeItem implements Parcelable {
    public String currency;
    public String currencyMnemonic;
    public String typeName;
    public String bankCode;
    /**
     * fromJson never sets this, so it starts false; it is among the parceled fields.
     */
    public boolean checked;
    public int minTermFrom;
    public int maxTermTo;
    public double minAmountFrom;
    public double maxAmountTo;
    /**
     * Kept as the raw JSON array and not written to a parcel, so a parceled copy has it null.
     */
    public JsonArray rangeTerms;
    public String fixedTermMessageTypeMnemonic;
    public String fixedTermMessageTypeshortDesc;
    public String fixedTermMessageTypeLong;

    public FixedTermTypeItem() {
    }

    /**
     * Reads each field by its dotted path under subproductRange, in order. The first exception
     * stops the assignments: if minAmountFrom is not a numeric string, it and the three bounds
     * after it stay 0, the three message fields stay null, and that partly filled item is still
     * returned.
     */
    public static FixedTermTypeItem fromJson (JsonObject item) {
        FixedTermTypeItem fixedTermType = new FixedTermTypeItem();
        try {
            fixedTermType.currency = (String) JsonUtils.getPath("subproductRange.currency.shortDesc", item);
            fixedTermType.currencyMnemonic = (String)JsonUtils.getPath("subproductRange.currency.mnemonic", item);
            fixedTermType.typeName = (String)JsonUtils.getPath("subproductRange.subproduct.shortDesc", item);
            fixedTermType.bankCode = (String)JsonUtils.getPath("subproductRange.subproduct.bankCode", item);
            fixedTermType.rangeTerms = (JsonArray)JsonUtils.getPath("subproductRange.subproductRangeTerms", item);
            // Amounts and terms arrive as strings and are parsed here, so a missing value or a
            // non-String value throws.
            fixedTermType.minAmountFrom = Double.valueOf((String) JsonUtils.getPath("subproductRange.minAmountFrom", item));
            fixedTermType.maxAmountTo = Double.valueOf((String) JsonUtils.getPath("subproductRange.maxAmountTo", item));
            fixedTermType.minTermFrom = Integer.valueOf((String)JsonUtils.getPath("subproductRange.minTermFrom", item));
            fixedTermType.maxTermTo = Integer.valueOf((String)JsonUtils.getPath("subproductRange.maxTermTo", item));
            fixedTermType.fixedTermMessageTypeMnemonic = (String)JsonUtils.getPath("subproductRange.subproduct.fixedTermMessageType.mnemonic", item);
            fixedTermType.fixedTermMessageTypeshortDesc = (String)JsonUtils.getPath("subproductRange.subproduct.fixedTermMessageType.shortDesc", item);
            fixedTermType.fixedTermMessageTypeLong= (String)JsonUtils.getPath("subproductRange.subproduct.fixedTermMessageType.longDesc", item);

        }catch (Exception e){
            e.printStackTrace();
        }
        return fixedTermType;
    }

    @Override
    public String toString() {
        // A null currency or typeName prints as "null" on its side of the hyphen.
        return currency + "-" + typeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the read order in the Parcel constructor field by field; adding a
     * field means adding it in both places at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currency);
        dest.writeString(this.currencyMnemonic);
        dest.writeString(this.typeName);
        dest.writeString(this.bankCode);
        dest.writeByte((byte) (this.checked ? 1 : 0));
        dest.writeInt(this.minTermFrom);
        dest.writeInt(this.maxTermTo);
        dest.writeDouble(this.minAmountFrom);
        dest.writeDouble(this.maxAmountTo);
    }

    public FixedTermTypeItem(Parcel in) {
        this.currency = in.readString();
        this.currencyMnemonic = in.readString();
        this.typeName = in.readString();
        this.bankCode = in.readString();
        this.checked = in.readByte() != 0;
        this.minTermFrom = in.readInt();
        this.maxTermTo = in.readInt();
        this.minAmountFrom = in.readDouble();
        this.maxAmountTo = in.readDouble();
    }

    /**
     * Raw Creator type; Bundle uses it to rebuild items through the Parcel constructor.
     */
    public static final Creator<FixedTermTypeItem> CREATOR = new Creator() {
        @Override
        public FixedTermTypeItem createFromParcel(Parcel source) {
            return new FixedTermTypeItem(source);
        }

        @Override
        public FixedTermTypeItem[] newArray(int size) {
            return new FixedTermTypeItem[size];
        }
    };
}

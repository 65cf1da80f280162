/*
 * Holds flags and bank identifiers for one automatic cashier, built from JSON by fromJson and
 * passed between Android components as a Parcelable. fromJson reads everything from the nested
 * "automaticCashier" object and never returns null. On any exception it returns the item with
 * whatever fields were set before the failure, leaving the rest false or null. writeToParcel and
 * the Parcel constructor move the same eleven fields in the same order, and the CREATOR relies on
 * that order to rebuild an item.
 */
package ar.bramevan.custom.geo;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;
import unnamed.JsonUtils;

public class AutomaticCashierItem implements Parcelable {

    /**
     * Each boolean comes from a JSON string, so it is true only when that string reads "true",
     * ignoring case.
     */
    public boolean availablePesos;
    /**
     * The two String fields come from dotted paths under the cashier object, read through
     * JsonUtils.getValue.
     */
    public String bankShortDesc;
    public String bankSBankId;
    public boolean depositPacket;
    public boolean publicAccess;
    public boolean operateInDollar;
    public boolean serviceActive;
    public boolean availableDollar;
    public boolean acceptsDeposit;
    public boolean allowExtraction;
    public boolean suitableBlind;

    /**
     * This public empty constructor is what fromJson uses before filling the fields one by one.
     */
    public AutomaticCashierItem(){}

    public static AutomaticCashierItem fromJson(JsonObject jsonObject)
    {
        AutomaticCashierItem automaticCashierItem = new AutomaticCashierItem();

        try
        {
            JsonObject jsonAutomaticCashierItem = jsonObject.getJsonObject("automaticCashier");
            // A missing key falls back to "", which Boolean.parseBoolean turns into false; "TRUE"
            // gives true, while "1" or "yes" give false.
            automaticCashierItem.availablePesos = Boolean.parseBoolean(jsonAutomaticCashierItem.getString("availablePesos",""));
            // The path reaches into the nested bank object; a non-String value there makes the
            // cast throw, and then none of the later fields are read.
            automaticCashierItem.bankShortDesc = (String)JsonUtils.getValue("bank.shortDesc", jsonAutomaticCashierItem);
            automaticCashierItem.bankSBankId = (String)JsonUtils.getValue("bank.sBankId", jsonAutomaticCashierItem);
            automaticCashierItem.depositPacket = Boolean.parseBoolean(jsonAutomaticCashierItem.getString("depositPacket",""));
            automaticCashierItem.publicAccess = Boolean.parseBoolean(jsonAutomaticCashierItem.getString("publicAccess",""));
            automaticCashierItem.operateInDollar = Boolean.parseBoolean(jsonAutomaticCashierItem.getString("operateInDollar",""));
            automaticCashierItem.serviceActive = Boolean.parseBoolean(jsonAutomaticCashierItem.getString("serviceActive",""));
            automaticCashierItem.availableDollar = Boolean.parseBoolean(jsonAutomaticCashierItem.getString("availableDollar",""));
            automaticCashierItem.acceptsDeposit = Boolean.parseBoolean(jsonAutomaticCashierItem.getString("acceptsDeposit",""));
            automaticCashierItem.allowExtraction = Boolean.parseBoolean(jsonAutomaticCashierItem.getString("allowExtraction",""));
            automaticCashierItem.suitableBlind = Boolean.parseBoolean(jsonAutomaticCashierItem.getString("suitableBlind",""));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return automaticCashierItem;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte is
        // read back as true.
        dest.writeByte((byte) (this.availablePesos ? 1 : 0));
        dest.writeString(this.bankShortDesc);
        dest.writeString(this.bankSBankId);
        dest.writeByte((byte) (this.depositPacket ? 1 : 0));
        dest.writeByte((byte) (this.publicAccess ? 1 : 0));
        dest.writeByte((byte) (this.operateInDollar ? 1 : 0));
        dest.writeByte((byte) (this.serviceActive ? 1 : 0));
        dest.writeByte((byte) (this.availableDollar ? 1 : 0));
        dest.writeByte((byte) (this.acceptsDeposit ? 1 : 0));
        dest.writeByte((byte) (this.allowExtraction ? 1 : 0));
        dest.writeByte((byte) (this.suitableBlind ? 1 : 0));
    }

    /**
     * Reads must follow exactly the order writeToParcel writes; adding, removing or reordering a
     * field on one side only misaligns every value that follows it.
     */
    public AutomaticCashierItem(Parcel in) {
        this.availablePesos = in.readByte() != 0;
        this.bankShortDesc = in.readString();
        this.bankSBankId = in.readString();
        this.depositPacket = in.readByte() != 0;
        this.publicAccess = in.readByte() != 0;
        this.operateInDollar = in.readByte() != 0;
        this.serviceActive = in.readByte() != 0;
        this.availableDollar = in.readByte() != 0;
        this.acceptsDeposit = in.readByte() != 0;
        this.allowExtraction = in.readByte() != 0;
        this.suitableBlind = in.readByte() != 0;
    }

    /**
     * Android uses this static field to rebuild items from a Parcel, including when an
     * AutomaticCashierItem is nested inside a GeoMarkerItem.
     */
    public static final Creator<AutomaticCashierItem> CREATOR = new Creator<AutomaticCashierItem>() {
        @Override
        public AutomaticCashierItem createFromParcel(Parcel source) {
            return new AutomaticCashierItem(source);
        }

        @Override
        public AutomaticCashierItem[] newArray(int size) {
            return new AutomaticCashierItem[size];
        }
    };
}

/*
 * Represents one account movement: it is built from a JSON object, turned back into JSON under a
 * "logMov" root and passed between Android components through a Parcel. parseLogMov reads a subset
 * of the fields, some from nested paths such as pureAction.mnemonic. buildJson writes nine of them
 * back through the inherited putValue. writeToParcel and the Parcel constructor move all 21 fields
 * in one shared order. The three paths cover different sets of fields, so a field can survive
 * parceling while being absent from the JSON this class builds.
 */
package ar.bramevan.custom.common;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;
import unnamed.JsonUtils;

public class LogMovItem extends JsonBuilderBase implements Parcelable {
    /**
     * Prefix for every key buildJson writes, giving dotted paths such as "logMov.amount" and
     * "logMov.pureAction.mnemonic".
     */
    public static final String ROOT_PATH = "logMov";
    public String amount;
    public String businessDate;
    public String detail;
    public String logMovId;
    public String movDetAvailBalance;
    public String pureActionMnemonic;
    public String pureActionShortDesc;
    public String sReferenceNumber;
    public String transactionReasonShortDesc;
    public String txnDescription;
    /**
     * parseLogMov does not assign the six fields from currencyShortDesc through cardDbOperationId.
     * On a parsed item they stay null unless other code sets them, but they are still carried
     * through the Parcel.
     */
    public String currencyShortDesc;
    public String currencyLongDesc;
    public String terminalInstBankLongDesc;
    public String address;
    public String store;
    public String cardDbOperationId;
    public String categoryId;
    public String operationId;
    public String sTransactionNumber;
    public String sourceOperationId;
    public String isOpj;

    /**
     * All values are read into locals before any field is assigned. If any read throws, the
     * exception is printed and an item with every field null is returned, never a half-filled one.
     * Top-level keys missing from the object become "" through optString.
     */
    public static LogMovItem parseLogMov(JsonObject jsonObject) {
        LogMovItem logMovItem = new LogMovItem();
        try {
            String amount = jsonObject.optString("amount", "");
            String businessDate = jsonObject.optString("businessDate", "");
            String detail = jsonObject.optString("detail", "");
            String logMovId = jsonObject.optString("logMovId", "");
            String movDetAvailBalance = jsonObject.optString("movDetAvailBalance", "");
            // Nested values come from JsonUtils.getValueAtPath with no default and are cast to
            // String; the same holds for the transactionReason.reason and category.categoryId
            // reads below.
            String pureActionMnemonic = (String) JsonUtils.getValueAtPath("pureAction.mnemonic", jsonObject);
            String pureActionShortDesc = (String) JsonUtils.getValueAtPath("pureAction.shortDesc", jsonObject);
            String sReferenceNumber = jsonObject.optString("sReferenceNumber", "");
            String transactionReasonShortDesc = (String) JsonUtils.getValueAtPath("transactionReason.reason.shortDesc", jsonObject);
            String txnDescription = jsonObject.optString("txnDescription", "");
            String categoryId = (String) JsonUtils.getValueAtPath("category.categoryId", jsonObject);
            String operationId = jsonObject.optString("operationId", "");
            String sTransactionNumber = jsonObject.optString("sTransactionNumber", "");
            String sourceOperationId = jsonObject.optString("sourceOperationId", "");
            String isOpj = jsonObject.optString("isOpj", "");
            logMovItem.amount = amount;
            logMovItem.businessDate = businessDate;
            logMovItem.detail = detail;
            logMovItem.logMovId = logMovId;
            logMovItem.movDetAvailBalance = movDetAvailBalance;
            logMovItem.pureActionMnemonic = pureActionMnemonic;
            logMovItem.pureActionShortDesc = pureActionShortDesc;
            logMovItem.sReferenceNumber = sReferenceNumber;
            logMovItem.transactionReasonShortDesc = transactionReasonShortDesc;
            logMovItem.txnDescription = txnDescription;
            logMovItem.categoryId = categoryId;
            logMovItem.operationId = operationId;
            logMovItem.sTransactionNumber = sTransactionNumber;
            logMovItem.sourceOperationId = sourceOperationId;
            logMovItem.isOpj = isOpj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (logMovItem);
    }

    public LogMovItem() {
    }

    @Override
    public void buildJson() {
        putValue(ROOT_PATH + ".amount", amount);
        putValue(ROOT_PATH + ".businessDate", businessDate);
        putValue(ROOT_PATH + ".detail", detail);
        putValue(ROOT_PATH + ".logMovId", logMovId);
        putValue(ROOT_PATH + ".movDetAvailBalance", movDetAvailBalance);
        putValue(ROOT_PATH + ".pureAction.mnemonic", pureActionMnemonic);
        putValue(ROOT_PATH + ".pureAction.shortDesc", pureActionShortDesc);
        putValue(ROOT_PATH + ".sReferenceNumber", sReferenceNumber);
        putValue(ROOT_PATH + ".txnDescription", txnDescription);
    }

    @Override
    public int describeContents() {
        // Zero, since only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These 21 writes are the parcel format. The constructor reads by position, so any change
        // here needs the same change there. No state from JsonBuilderBase is written.
        dest.writeString(this.amount);
        dest.writeString(this.businessDate);
        dest.writeString(this.detail);
        dest.writeString(this.logMovId);
        dest.writeString(this.movDetAvailBalance);
        dest.writeString(this.pureActionMnemonic);
        dest.writeString(this.pureActionShortDesc);
        dest.writeString(this.sReferenceNumber);
        dest.writeString(this.transactionReasonShortDesc);
        dest.writeString(this.txnDescription);
        dest.writeString(this.currencyShortDesc);
        dest.writeString(this.currencyLongDesc);
        dest.writeString(this.terminalInstBankLongDesc);
        dest.writeString(this.address);
        dest.writeString(this.store);
        dest.writeString(this.cardDbOperationId);
        dest.writeString(this.categoryId);
        dest.writeString(this.operationId);
        dest.writeString(this.sTransactionNumber);
        dest.writeString(this.sourceOperationId);
        dest.writeString(this.isOpj);
    }

    public LogMovItem(Parcel in) {
        // Reads mirror writeToParcel one for one, from amount first to isOpj last.
        this.amount = in.readString();
        this.businessDate = in.readString();
        this.detail = in.readString();
        this.logMovId = in.readString();
        this.movDetAvailBalance = in.readString();
        this.pureActionMnemonic = in.readString();
        this.pureActionShortDesc = in.readString();
        this.sReferenceNumber = in.readString();
        this.transactionReasonShortDesc = in.readString();
        this.txnDescription = in.readString();
        this.currencyShortDesc = in.readString();
        this.currencyLongDesc = in.readString();
        this.terminalInstBankLongDesc = in.readString();
        this.address = in.readString();
        this.store = in.readString();
        this.cardDbOperationId = in.readString();
        this.categoryId = in.readString();
        this.operationId = in.readString();
        this.sTransactionNumber = in.readString();
        this.sourceOperationId = in.readString();
        this.isOpj = in.readString();
    }

    /**
     * Android finds this field by name to recreate LogMovItem; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<LogMovItem> CREATOR = new Parcelable.Creator<LogMovItem>() {
        public LogMovItem createFromParcel(Parcel source) {
            return new LogMovItem(source);
        }

        public LogMovItem[] newArray(int size) {
            return new LogMovItem[size];
        }
    };
}

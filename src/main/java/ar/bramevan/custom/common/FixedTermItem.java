/*
 * Holds one fixed term deposit on top of ProductItem. parseLoan builds it from a loan list entry,
 * and loadDetails later completes it from the detail response. Both methods print and swallow
 * exceptions, so a partly filled item is kept rather than lost. Getters turn the raw string
 * amounts and dates into display text, with "-" for missing values, and compareTo orders items by
 * expiry date with undated items first. writeToParcel and the Parcel constructor must keep the
 * same field order after the ProductItem part.
 */
package ar.bramevan.custom.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.DateUtils;
import unnamed.JsonUtils;
import unnamed.MoneyFormat;
import unnamed.JsonArray;
import unnamed.JsonObject;

public class FixedTermItem extends ProductItem implements Comparable{

    public String loPrincipalAmount;
    public String expiryDate;
    public String cExpiryDate;
    public String totalInterestPaid;
    public String precancelationRate;
    public String annualInterestRate;
    public String capitalTerm;
    /**
     * Set to a new list by loadDetails once it reaches the co-owner step, and by the Parcel
     * constructor.
     */
    public List<String> coOwners;
    public String loCrmInfo;
    public String loDescription;
    public String operationId;
    public String statusShortDesc;
    public String totalInterestAdjustement;
    public String equivalentCapital;
    public String interestRange;
    public String quotationIndex;
    /**
     * The two message type fields are filled only by loadDetails and are not parceled, so they are
     * null on an unparceled copy.
     */
    public String fixedTermMessageTypeLongDesc;
    public String fixedTermMessageTypeShortDesc;
    /**
     * String form of the loan object, set by parseLoan; not parceled.
     */
    public String jsonEntity;
    public boolean isUvi;

    /**
     * Builds a fixed term item from a loan entry.
     * @param loan - entry holding the loan data
     * @return FixedTerm with the data added
     */
    public static FixedTermItem parseLoan(JsonObject loan){

        FixedTermItem fixedTerm = new FixedTermItem();
        // The entry's data sits under "loan". If a read fails, the returned item holds only the
        // fields set before the failure; the method never returns null.
        try {
            JsonObject loanJson = loan.getJsonObject("loan");

            fixedTerm.jsonEntity = loanJson.toString();
            fixedTerm.loadFromJson(loanJson);
            fixedTerm.loPrincipalAmount = loanJson.getStringOrDefault("loPrincipalAmount", "");
            fixedTerm.expiryDate = loanJson.getStringOrDefault("expiryDate", "");
            fixedTerm.cExpiryDate = loanJson.getStringOrDefault("cExpiryDate", "");
            fixedTerm.totalInterestPaid = loanJson.getStringOrDefault("totalInterestPaid", "");
            fixedTerm.precancelationRate = loanJson.getStringOrDefault("precancelationRate", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return fixedTerm;
    }

    public void loadDetails(JsonObject json) {
        try {
            this.annualInterestRate = json.getStringOrDefault("annualInterestRate", "");
            this.capitalTerm = json.getStringOrDefault("capitalTerm", "");
            // coOwners comes either as a single object or as an array
            if (json.getJsonObject("coOwners") != null){
                JsonObject jsonObject =json.getJsonObject("coOwners");
                List<String> coOwners = new ArrayList<>();
                try {
                    coOwners.add(jsonObject.getStringOrDefault("item", ""));

                } catch (Exception e){
                    e.printStackTrace();
                }

                this.coOwners = coOwners;
            }else {
                // Each array element's item string is added; if the array cannot be read, the list
                // keeps the entries added so far, possibly none.
                JsonArray jArr = json.getJsonArray("coOwners");
                List<String> coOwners = new ArrayList<>();
                try {
                    for (int i=0; i<jArr.size(); i++){
                        coOwners.add(jArr.getObjectAt(i).getString("item"));
                    }

                } catch (Exception e){
                    e.printStackTrace();
                }

                this.coOwners = coOwners;

            }

            // expiryDate, loPrincipalAmount and precancelationRate overwrite the values parseLoan
            // took from the list entry.
            this.expiryDate = json.getStringOrDefault("expiryDate", "");
            this.loCrmInfo = json.getStringOrDefault("loCrmInfo", "");
            this.loDescription = json.getStringOrDefault("loDescription", "");
            this.loPrincipalAmount = json.getStringOrDefault("loPrincipalAmount", "");
            this.operationId = json.getStringOrDefault("operationId", "");
            this.statusShortDesc = (String) JsonUtils.getByPath("status.shortDesc", json);
            this.totalInterestAdjustement = json.getStringOrDefault("totalInterestAdjustement", "");

            this.equivalentCapital = json.getStringOrDefault("equivalentCapital", "");
            this.interestRange = json.getStringOrDefault("interestRange", "");
            this.quotationIndex = json.getStringOrDefault("quotationIndex", "");
            this.precancelationRate = json.getStringOrDefault("precancelationRate", "");
            // fixedTermMessageType is read last, so if getRequiredObject fails, the outer catch
            // leaves every earlier field already set.
            this.fixedTermMessageTypeLongDesc = json.getRequiredObject("fixedTermMessageType").getStringOrDefault("longDesc", "");
            this.fixedTermMessageTypeShortDesc = json.getRequiredObject("fixedTermMessageType").getStringOrDefault("shortDesc", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getExpiryDateOrDash() {
        return TextUtils.isEmpty(this.expiryDate) ? "-" : this.expiryDate;
    }

    public  String getPrincipalFormatted(){
        // Returns "-" when empty, else currencyShortDesc followed by the formatted amount; a
        // non-numeric value makes parseDouble throw to the caller.
        return TextUtils.isEmpty(this.loPrincipalAmount) ? "-" :
                this.currencyShortDesc+ MoneyFormat.formatAmount(Double.parseDouble(this.loPrincipalAmount));
    }

    public String getInterestPaidFormatted() {
        // Same "-" default and parse rule as getPrincipalFormatted, applied to the interest paid.
        return TextUtils.isEmpty(this.totalInterestPaid) ? "-" :
                this.currencyShortDesc + MoneyFormat.formatAmount(Double.parseDouble(this.totalInterestPaid));
    }

    @Override
    public int compareTo(@NonNull Object o) {
        // The cast sits outside the try, so comparing against any other type throws
        // ClassCastException to the caller.
        FixedTermItem fixedTerm = (FixedTermItem) o;
        try {
            SimpleDateFormat formatter = DateUtils.createFormatter("dd/MM/yyyy");
            String dateBeforeString = getExpiryDateOrDash();
            // A missing expiry becomes "01/01/01", which the yyyy pattern reads as year 1, so
            // undated items sort before any real date such as 15/03/2024.
            if (TextUtils.isEmpty(dateBeforeString) || "-".equals(dateBeforeString))
                dateBeforeString = "01/01/01";

            String dateAfterString = fixedTerm.getExpiryDateOrDash();
            if (TextUtils.isEmpty(dateAfterString) || "-".equals(dateAfterString))
                dateAfterString = "01/01/01";

            // A date that does not parse is caught below, and the two items then count as equal.
            return formatter.parse(dateBeforeString).compareTo(formatter.parse(dateAfterString));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The ProductItem fields go first; the Parcel constructor must read every field in this
        // same order.
        super.writeToParcel(parcel, i);
        parcel.writeString(this.loPrincipalAmount);
        parcel.writeString(this.expiryDate);
        parcel.writeString(this.cExpiryDate);
        parcel.writeString(this.totalInterestPaid);
        parcel.writeString(this.annualInterestRate);
        parcel.writeString(this.capitalTerm);
        parcel.writeStringList(this.coOwners);
        parcel.writeString(this.loCrmInfo);
        parcel.writeString(this.loDescription);
        parcel.writeString(this.operationId);
        parcel.writeString(this.statusShortDesc);
        parcel.writeString(this.totalInterestAdjustement);
        parcel.writeString(this.equivalentCapital);
        parcel.writeString(this.interestRange);
        parcel.writeString(this.quotationIndex);
        // isUvi travels as one byte, and any non-zero byte reads back as true.
        parcel.writeByte(this.isUvi ? (byte) 1 : (byte) 0);
        parcel.writeString(this.precancelationRate);
    }

    public FixedTermItem() {
    }

    public FixedTermItem(Parcel p) {
        super(p);
        this.loPrincipalAmount = p.readString();
        this.expiryDate = p.readString();
        this.cExpiryDate = p.readString();
        this.totalInterestPaid = p.readString();
        this.annualInterestRate = p.readString();
        this.capitalTerm = p.readString();
        // readStringList fills an existing list, so one is created before the call.
        this.coOwners = new ArrayList<>();
        p.readStringList(this.coOwners);
        this.loCrmInfo = p.readString();
        this.loDescription = p.readString();
        this.operationId = p.readString();
        this.statusShortDesc = p.readString();
        this.totalInterestAdjustement = p.readString();
        this.equivalentCapital = p.readString();
        this.interestRange = p.readString();
        this.quotationIndex = p.readString();
        this.isUvi = p.readByte() !=0;
        this.precancelationRate = p.readString();

    }


    /**
     * Lets Android rebuild FixedTermItem instances and arrays from a parcel; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<FixedTermItem> CREATOR = new Parcelable.Creator<FixedTermItem>() {
        @Override
        public FixedTermItem createFromParcel(Parcel in) {
            return new FixedTermItem(in);
        }

        @Override
        public FixedTermItem[] newArray(int size) {
            return new FixedTermItem[size];
        }
    };
}

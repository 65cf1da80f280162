/*
 * Describes an investment fund for display and transfer. It holds identifiers, valuations,
 * per-operation limits, operating hours and risk data, plus nested ShareValueType, Currency,
 * MutualFund, FundType, Account and FairShareQuotation objects. A JsonObject constructor fills it
 * from a service response, and buildJson writes it back under the fund root. writeToParcel and the
 * Parcel constructor copy all 28 fields through an Android Parcel via CREATOR. toString joins the
 * fund name with the share value type description to form a label.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class Fund extends JsonBuilderBase implements Parcelable
{
    public static final String ROOT_PATH = "fund";

    /**
     * Amounts, valuations, dates and hours are kept as the strings read; nothing in this class
     * parses or validates them.
     */
    public String fairShareAmount;
    public String fundId;
    public String lastFairShareValuation;
    public String lastFairShareValueDate;
    public ShareValueType shareValueType;
    public String fairShareValuation;
    public String operationId;
    public Currency currency;
    public String fundName;
    public MutualFund mutualFund;
    public String description;
    public String linkPdf;
    public String movsConditionTypeId;
    public String rateRisk;
    public String netWorth;
    public String riskRatingAgency;
    public String precisionValue;
    public String maxAmountPerOperation;
    public String movsConditionTypeDescription;
    public String appliesPhysicalPerson;
    public String minAmountPerOperation;// --> Por operación
    public String settlementTerm;
    public String appliesJuridicalPerson;

    public FundType fundType;

    public String initialHourToOperate;
    public String finishHourToOperate;

    public Account account;
    public FairShareQuotation fairShareQuotation;

    public Fund()
    {
    }

    /**
     * description and linkPdf are neither written here nor read by the JSON constructor; only the
     * Parcel path carries them.
     */
    @Override public void buildJson()
    {
        putValue(ROOT_PATH + ".fairShareAmount", fairShareAmount);
        putValue(ROOT_PATH + ".fundId", fundId);
        putValue(ROOT_PATH + ".finishHourToOperate", finishHourToOperate);
        putValue(ROOT_PATH + ".initialHourToOperate", initialHourToOperate);
        putValue(ROOT_PATH + ".lastFairShareValuation", lastFairShareValuation);
        putValue(ROOT_PATH + ".lastFairShareValueDate", lastFairShareValueDate);
        mergeFrom(ROOT_PATH + ".shareValueType", shareValueType);
        putValue(ROOT_PATH + ".fairShareValuation", fairShareValuation);
        putValue(ROOT_PATH + ".operationId", operationId);
        mergeFrom(ROOT_PATH + ".currency", currency);
        putValue(ROOT_PATH + ".fundName", fundName);
        mergeFrom(ROOT_PATH + ".mutualFund", mutualFund);
        putValue(ROOT_PATH + ".movsConditionTypeId", movsConditionTypeId);
        mergeFrom(ROOT_PATH + ".fundType", fundType);
        putValue(ROOT_PATH + ".rateRisk", rateRisk);
        putValue(ROOT_PATH + ".netWorth", netWorth);
        putValue(ROOT_PATH + ".riskRatingAgency", riskRatingAgency);
        putValue(ROOT_PATH + ".precisionValue", precisionValue);
        putValue(ROOT_PATH + ".maxAmountPerOperation", maxAmountPerOperation);
        putValue(ROOT_PATH + ".movsConditionTypeDescription", movsConditionTypeDescription);
        putValue(ROOT_PATH + ".appliesPhysicalPerson", appliesPhysicalPerson);
        putValue(ROOT_PATH + ".minAmountPerOperation", minAmountPerOperation);
        putValue(ROOT_PATH + ".settlementTerm", settlementTerm);
        putValue(ROOT_PATH + ".appliesJuridicalPerson", appliesJuridicalPerson);
        mergeFrom(ROOT_PATH + ".account", account);
        mergeFrom(ROOT_PATH + ".fairShareQuotation", fairShareQuotation);
    }

    @NonNull @Override public String toString()
    {
        // With an empty or null description the label is fundName alone; otherwise one space joins
        // them, so "Alpha" plus "A" gives "Alpha A". shareValueType must be set here. The JSON
        // constructor always assigns one when it gets a non-null object.
        if (TextUtils.isEmpty(shareValueType.description)) return fundName;
        else return fundName + " " + shareValueType.description;
    }

    @Override public int describeContents()
    {
        return 0;
    }

    /**
     * This sequence defines the Parcel layout, and the Parcel constructor reads the same 28 values
     * in the same order, so add or move fields in both places together. writeParcelable also
     * records null nested objects, so they come back as null.
     */
    @Override public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(fairShareAmount);
        dest.writeString(fundId);
        dest.writeString(lastFairShareValuation);
        dest.writeString(lastFairShareValueDate);
        dest.writeParcelable(shareValueType, flags);
        dest.writeString(fairShareValuation);
        dest.writeString(operationId);
        dest.writeParcelable(currency, flags);
        dest.writeString(fundName);
        dest.writeParcelable(mutualFund, flags);
        dest.writeString(description);
        dest.writeString(linkPdf);
        dest.writeString(movsConditionTypeId);
        dest.writeString(rateRisk);
        dest.writeString(netWorth);
        dest.writeString(riskRatingAgency);
        dest.writeString(precisionValue);
        dest.writeString(maxAmountPerOperation);
        dest.writeString(movsConditionTypeDescription);
        dest.writeString(appliesPhysicalPerson);
        dest.writeString(minAmountPerOperation);
        dest.writeString(settlementTerm);
        dest.writeString(appliesJuridicalPerson);
        dest.writeParcelable(fundType, flags);
        dest.writeString(initialHourToOperate);
        dest.writeString(finishHourToOperate);
        dest.writeParcelable(account, flags);
        dest.writeParcelable(fairShareQuotation, flags);
    }

    public Fund(JsonObject json)
    {
        // A null JsonObject yields a Fund whose fields, nested objects included, are all null.
        if (json != null)
        {
            fairShareAmount = json.getString("fairShareAmount", "");
            fundId = json.getString("fundId", "");

            lastFairShareValuation = json.getString("lastFairShareValuation", "");
            lastFairShareValueDate = json.getString("lastFairShareValueDate", "");

            // Nested entities are created even when their key is absent; each receives whatever
            // getJsonObject returns.
            shareValueType = new ShareValueType(json.getJsonObject("shareValueType"));

            fairShareValuation = json.getString("fairShareValuation", "");
            operationId = json.getString("operationId", "");

            currency = new Currency(json.getJsonObject("currency"));
            fundName = json.getString("fundName", "").trim();// --> Se le quitan los espacios adelante y atras

            mutualFund = new MutualFund(json.getJsonObject("mutualFund"));
            movsConditionTypeId = json.getString("movsConditionTypeId", "");

            fundType = new FundType(json.getJsonObject("fundType"));

            rateRisk = json.getString("rateRisk", "");
            netWorth = json.getString("netWorth", "");
            riskRatingAgency = json.getString("riskRatingAgency", "");
            precisionValue = json.getString("precisionValue", "");

            maxAmountPerOperation = json.getString("maxAmountPerOperation", "");

            movsConditionTypeDescription = json.getString("movsConditionTypeDescription", "");

            appliesPhysicalPerson = json.getString("appliesPhysicalPerson", "");
            minAmountPerOperation = json.getString("minAmountPerOperation", "");// --> Por operación
            settlementTerm = json.getString("settlementTerm", "");
            appliesJuridicalPerson = json.getString("appliesJuridicalPerson", "");

            // fairShareQuotation is not read from JSON. It stays null unless a caller sets it or
            // it is restored from a Parcel.
            account = new Account(json.getJsonObject("account"));

            initialHourToOperate = json.getString("initialHourToOperate", "");
            finishHourToOperate = json.getString("finishHourToOperate", "");
        }
    }

    public Fund(Parcel in)
    {
        fairShareAmount = in.readString();
        fundId = in.readString();
        lastFairShareValuation = in.readString();
        lastFairShareValueDate = in.readString();
        shareValueType = in.readParcelable(ShareValueType.class.getClassLoader());
        fairShareValuation = in.readString();
        operationId = in.readString();
        // Each readParcelable uses the nested class's own class loader so the Parcel can find that
        // class's CREATOR.
        currency = in.readParcelable(Currency.class.getClassLoader());
        fundName = in.readString();
        mutualFund = in.readParcelable(MutualFund.class.getClassLoader());
        description = in.readString();
        linkPdf = in.readString();
        movsConditionTypeId = in.readString();
        rateRisk = in.readString();
        netWorth = in.readString();
        riskRatingAgency = in.readString();
        precisionValue = in.readString();
        maxAmountPerOperation = in.readString();
        movsConditionTypeDescription = in.readString();
        appliesPhysicalPerson = in.readString();
        minAmountPerOperation = in.readString();
        settlementTerm = in.readString();
        appliesJuridicalPerson = in.readString();
        fundType = in.readParcelable(FundType.class.getClassLoader());
        initialHourToOperate = in.readString();
        finishHourToOperate = in.readString();
        account = in.readParcelable(Account.class.getClassLoader());
        fairShareQuotation = in.readParcelable(FairShareQuotation.class.getClassLoader());
    }

    public static final Creator<Fund> CREATOR = new Creator<Fund>()
    {
        @Override public Fund createFromParcel(Parcel in)
        {
            return new Fund(in);
        }

        @Override public Fund[] newArray(int size)
        {
            return new Fund[size];
        }
    };
}

/*
 * Carries a fund share quotation: four text fields for value date, valuation, net worth and
 * variation, plus a nested ShareValueType. buildJson writes it to JSON under the mutualFund root,
 * one constructor rebuilds it from a JsonObject, and CREATOR round-trips it through a Parcel.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class FairShareQuotation extends JsonBuilderBase implements Parcelable
{
    /**
     * The root is mutualFund, so buildJson output lands under mutualFund.* keys rather than under
     * a quotation-named root.
     */
    public static final String ROOT_PATH = "mutualFund";

    public ShareValueType shareValueType;
    public String fairShareValueDate;
    public String fairShareValuation;
    public String netWorth;
    public String fairShareVariation;

    public FairShareQuotation()
    {
    }

    @Override public void buildJson()
    {
        mergeFrom(ROOT_PATH + ".shareValueType", shareValueType);
        putValue(ROOT_PATH + ".fairShareValueDate", fairShareValueDate);
        putValue(ROOT_PATH + ".fairShareValuation", fairShareValuation);
        putValue(ROOT_PATH + ".netWorth", netWorth);
        putValue(ROOT_PATH + ".fairShareVariation", fairShareVariation);
    }

    @Override public int describeContents()
    {
        return 0;
    }

    /**
     * The value type goes first, then the four strings; the Parcel constructor reads them back in
     * exactly this order.
     */
    @Override public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(shareValueType, flags);
        dest.writeString(fairShareValueDate);
        dest.writeString(fairShareValuation);
        dest.writeString(netWorth);
        dest.writeString(fairShareVariation);
    }

    public FairShareQuotation(JsonObject json)
    {
        // The nested value type is created unconditionally from whatever getJsonObject returns for
        // shareValueType.
        shareValueType = new ShareValueType(json.getJsonObject("shareValueType"));

        // The date is read from the lastFairShareValueDate key, while buildJson writes it as
        // mutualFund.fairShareValueDate.
        fairShareValueDate = json.getString("lastFairShareValueDate", "");
        fairShareValuation = json.getString("fairShareValuation", "");
        netWorth = json.getString("netWorth", "");
        fairShareVariation = json.getString("fairShareVariation", "");
    }

    public FairShareQuotation(Parcel in)
    {
        shareValueType = in.readParcelable(ShareValueType.class.getClassLoader());
        fairShareValueDate = in.readString();
        fairShareValuation = in.readString();
        netWorth = in.readString();
        fairShareVariation = in.readString();
    }

    public static final Creator<FairShareQuotation> CREATOR = new Creator<FairShareQuotation>()
    {
        @Override public FairShareQuotation createFromParcel(Parcel in)
        {
            return new FairShareQuotation(in);
        }

        @Override public FairShareQuotation[] newArray(int size)
        {
            return new FairShareQuotation[size];
        }
    };
}

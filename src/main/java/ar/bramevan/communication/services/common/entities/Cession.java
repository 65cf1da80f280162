/*
 * Represents one cession: its id, status, issuer, beneficiary, issue date and repudiation reason.
 * It moves between a service JsonObject, a JSON tree under the "cession" root and a Parcel. The
 * nested CessionStatus, Issuer and Beneficiary are built from sub-objects of the same input and
 * parcelled as their own Parcelables. CheckDetail uses this class both for its cession list and
 * for its single cession.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class Cession extends JsonBuilderBase implements Parcelable {

    public static final String ROOT_PATH = "cession";

    public Cession() {
        super();
    }

    /**
     * Every field is written whether or not it holds a value: nested objects are merged and
     * strings are put, with no null or empty checks.
     */
    @Override
    public void buildJson() {
        putValue(ROOT_PATH + ".sCessionId", sCessionId);
        mergeFrom(ROOT_PATH + ".cessionStatus", cessionStatus);
        mergeFrom(ROOT_PATH + ".issuer", issuer);
        mergeFrom(ROOT_PATH + ".beneficiary", beneficiary);
        putValue(ROOT_PATH + ".issueDate", issueDate);
        putValue(ROOT_PATH + ".repudiationReason", repudiationReason);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sCessionId);
        dest.writeParcelable(this.cessionStatus, flags);
        dest.writeParcelable(this.issuer, flags);
        dest.writeParcelable(this.beneficiary, flags);
        dest.writeString(this.issueDate);
        dest.writeString(this.repudiationReason);
    }

    /**
     * Main constructor
     *
     * @param jsonDetail
     */
    public Cession(final JsonObject jsonDetail) {
        super();

        // A null input leaves every field null. Otherwise missing string keys default to empty
        // strings, and the three nested objects are always created from their sub-objects.
        if (jsonDetail != null) {
            // Fill the member attributes
            this.sCessionId = jsonDetail.getString("sCessionId", "");
            this.cessionStatus = new CessionStatus(jsonDetail.getJsonObject("cessionStatus"));
            this.issuer = new Issuer(jsonDetail.getJsonObject("issuer"));
            this.beneficiary = new Beneficiary(jsonDetail.getJsonObject("beneficiary"));
            this.issueDate = jsonDetail.getString("issueDate","");
            this.repudiationReason = jsonDetail.getString("repudiationReason","");
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, each nested Parcelable with
     * its own class loader.
     */
    public Cession(Parcel in) {
        this.sCessionId = in.readString();
        this.cessionStatus = in.readParcelable(CessionStatus.class.getClassLoader());
        this.issuer = in.readParcelable(Issuer.class.getClassLoader());
        this.beneficiary = in.readParcelable(Beneficiary.class.getClassLoader());
        this.issueDate = in.readString();
        this.repudiationReason = in.readString();
    }

    public static final Creator<Cession> CREATOR = new Creator<Cession>() {
        @Override
        public Cession createFromParcel(Parcel in) {
            return new Cession(in);
        }

        @Override
        public Cession[] newArray(int size) {
            return new Cession[size];
        }
    };

    public String sCessionId;

    public CessionStatus cessionStatus;

    public Issuer issuer;

    public Beneficiary beneficiary;

    public String issueDate;

    public String repudiationReason;
}

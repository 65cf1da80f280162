/*
 * Represents an endorsement with a beneficiary, an endorsement type, a date, an issuer and a
 * status. It is read from JSON, written under "endorsement" by buildJson and sent as a Parcel. The
 * JSON constructor builds every nested entity, reading issuer and status with optJsonObject.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import ar.bramevan.model.Status;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class Endorsement extends JsonBuilderBase implements Parcelable
{
    public static final String ROOT_PATH = "endorsement";

    public Beneficiary beneficiary;
    public EndorsementType endorsementType;
    public String endorsementDate;
    public Beneficiary issuer;
    public Status status;

    public String endorsementDateFormat;

    public Endorsement(@Nullable JsonObject fromJson)
    {
        if (fromJson != null)
        {
            // Nested entities are created even when their sub-object is missing, so all four are
            // non-null after this branch. A null input leaves every field null.
            beneficiary = new Beneficiary(fromJson.getObject("beneficiary"));
            endorsementType = new EndorsementType(fromJson.getObject("endorsementType"));
            endorsementDate = String.valueOf(fromJson.getString("endorsementDate", ""));
            // The issuer reuses the Beneficiary type. Issuer and status may be absent (an endorsement
            // built on the phone before it is sent has neither).
            issuer = new Beneficiary(fromJson.optJsonObject("issuer"));
            status = new Status(fromJson.optJsonObject("status"));
        }
    }


    public Endorsement()
    {}

    @Override
    public void buildJson()
    {
        // Nested entities go through mergeFrom, while endorsementDate and the status object are
        // handed to putValue.
        mergeFrom(ROOT_PATH + ".beneficiary", beneficiary);
        mergeFrom(ROOT_PATH + ".endorsementType", endorsementType);
        mergeFrom(ROOT_PATH + ".issuer", issuer);
        putValue(ROOT_PATH + ".endorsementDate", endorsementDate);
        putValue(ROOT_PATH + ".status", status);
    }

    public static final Parcelable.Creator<Endorsement> CREATOR = new Parcelable.Creator()
    {
        public Endorsement createFromParcel(Parcel in)
        {
            return new Endorsement(in);
        }

        public Endorsement[] newArray(int size)
        {
            return new Endorsement[size];
        }
    };


    public Endorsement(Parcel in)
    {
        // Same order as writeToParcel. The issuer is read with Beneficiary's class loader because
        // it has that type.
        beneficiary = in.readParcelable(Beneficiary.class.getClassLoader());
        endorsementType = in.readParcelable(EndorsementType.class.getClassLoader());

        endorsementDate = in.readString();

        issuer = in.readParcelable(Beneficiary.class.getClassLoader());
        status = in.readParcelable(Status.class.getClassLoader());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Must match the Parcel constructor: beneficiary, type, date, issuer, status.
        dest.writeParcelable(beneficiary, flags);
        dest.writeParcelable(endorsementType, flags);
        dest.writeString(endorsementDate);
        dest.writeParcelable(issuer, flags);
        dest.writeParcelable(status, flags);
    }

}

/*
 * Holds one institution identifier. It writes the id to JSON as institution.sIntitutionId, reads
 * it from a JsonObject key with the same spelling, and carries it through a Parcel.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class Institution extends JsonBuilderBase implements Parcelable
{
    public static final String ROOT_PATH = "institution";

    public String sIntitutionId;

    /**
     * There is no no-arg constructor; callers pass the id here or use the JSON or Parcel
     * constructors.
     */
    public Institution(String sIntitutionId)
    {
        this.sIntitutionId = sIntitutionId;
    }

    @Override public void buildJson()
    {
        putValue(ROOT_PATH + ".sIntitutionId", sIntitutionId);
    }

    @Override public int describeContents()
    {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(sIntitutionId);
    }

    public Institution(JsonObject json)
    {
        // A null JsonObject is accepted and leaves the id null, so owners such as
        // ExtractionMandateBook can pass getJsonObject results unchecked.
        if (json != null)
        {
            sIntitutionId = json.getString("sIntitutionId", "");
        }
    }

    public Institution(Parcel in)
    {
        sIntitutionId = in.readString();
    }

    public static final Creator<Institution> CREATOR = new Creator<Institution>()
    {
        @Override public Institution createFromParcel(Parcel in)
        {
            return new Institution(in);
        }

        @Override public Institution[] newArray(int size)
        {
            return new Institution[size];
        }
    };
}

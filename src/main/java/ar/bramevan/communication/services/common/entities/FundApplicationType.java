/*
 * Represents a fund application type as an EnumJsonStructure code entry: mnemonic, short and long
 * descriptions, and original codes. getRootPath names its JSON root as fundApplicationType. The
 * JSON and Parcel constructors defer to the superclass, and CREATOR rebuilds instances from a
 * Parcel.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.JsonObject;

public class FundApplicationType
		extends EnumJsonStructure
{
	public static final String ROOT_PATH = "fundApplicationType";
	public static final String TYPE = "type";
	public static final String STRING_TYPE = "java.lang.String";

	public FundApplicationType()
	{
	}

	@Override
	@NonNull
	public String getRootPath()
	{
		return ROOT_PATH;
	}

	public FundApplicationType(@NonNull JsonObject json)
	{
		super(json);
	}

	@SuppressWarnings("WeakerAccess")
	public FundApplicationType(Parcel in)
	{
		super(in);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The four inherited fields are written in this order. Reading is delegated to
		// EnumJsonStructure's Parcel constructor, whose read order must match.
		dest.writeString(mnemonic);
		dest.writeString(shortDesc);
		dest.writeString(longDesc);
		dest.writeString(originalCodes);
	}

	public static final Parcelable.Creator<FundApplicationType> CREATOR = new Parcelable.Creator<FundApplicationType>()
	{
		@Override
		public FundApplicationType createFromParcel(Parcel in)
		{
			return new FundApplicationType(in);
		}

		@Override
		public FundApplicationType[] newArray(int size)
		{
			return new FundApplicationType[size];
		}
	};
}

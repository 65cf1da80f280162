/*
 * Holds a mandate book record (id, book type, a Beneficiary and an Institution) and moves it
 * between three forms. buildJson writes it as JSON under the extractionMandateBook root, and one
 * constructor reads it from a JsonObject. writeToParcel and the Parcel constructor, reached
 * through CREATOR, carry it through an Android Parcel. toString builds a display label from the
 * beneficiary's names.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import unnamed.CommonHelpers;
import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class ExtractionMandateBook extends JsonBuilderBase implements Parcelable
{
    public static final String ROOT_PATH = "extractionMandateBook";

    public String extractionMandateBookId;
    public Beneficiary beneficiary;
    public Institution institution;
    public String bookType;

    public ExtractionMandateBook()
    {
    }

    @Override public void buildJson()
    {
        // Scalar fields go in with putValue and nested entities with mergeFrom, each under a
        // dotted path such as extractionMandateBook.bookType.
        putValue(ROOT_PATH + ".extractionMandateBookId", extractionMandateBookId);
        mergeFrom(ROOT_PATH + ".beneficiary", beneficiary);
        mergeFrom(ROOT_PATH + ".institution", institution);
        putValue(ROOT_PATH + ".bookType", bookType);
    }

    @Override public String toString()
    {
        // Both parts start as empty strings, so a null beneficiary or blank names give an empty
        // label instead of null.
        String lastName1 = "";
        String firstName1 = "";

        if (beneficiary != null)
        {
            if (!TextUtils.isEmpty(beneficiary.lastName1)) lastName1 = beneficiary.lastName1;
            if (!TextUtils.isEmpty(beneficiary.firstName1)) firstName1 = beneficiary.firstName1;
        }

        // The comma separator is added only when a first name exists. With only a last name the
        // label is that last name alone. With only a first name, the three strings passed are an
        // empty last name, the separator and the first name.
        if (!TextUtils.isEmpty(firstName1))
        {
            return CommonHelpers.concatThreeStrings(lastName1, ", ", firstName1);
        }

        return lastName1;
    }

    @Override public int describeContents()
    {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags)
    {
        // This write order must match the read order in the Parcel constructor; moving one field
        // on either side shifts every later field.
        dest.writeString(extractionMandateBookId);
        dest.writeParcelable(beneficiary, flags);
        dest.writeParcelable(institution, flags);
        dest.writeString(bookType);
    }

    public ExtractionMandateBook(JsonObject json)
    {
        extractionMandateBookId = json.getString("extractionMandateBookId", "");

        // Nested objects are built even when their key is absent, each receiving whatever
        // getJsonObject returns. Institution's JsonObject constructor accepts null and then leaves
        // its id null.
        beneficiary = new Beneficiary(json.getJsonObject("beneficiary"));
        institution = new Institution(json.getJsonObject("institution"));

        bookType = json.getString("bookType", "");
    }

    public ExtractionMandateBook(Parcel in)
    {
        extractionMandateBookId = in.readString();
        beneficiary = in.readParcelable(Beneficiary.class.getClassLoader());
        institution = in.readParcelable(Institution.class.getClassLoader());
        bookType = in.readString();
    }

    public static final Creator<ExtractionMandateBook> CREATOR = new Creator<ExtractionMandateBook>()
    {
        @Override public ExtractionMandateBook createFromParcel(Parcel in)
        {
            return new ExtractionMandateBook(in);
        }

        @Override public ExtractionMandateBook[] newArray(int size)
        {
            return new ExtractionMandateBook[size];
        }
    };
}

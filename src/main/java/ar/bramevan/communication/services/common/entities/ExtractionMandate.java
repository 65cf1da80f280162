/*
 * Represents an extraction mandate with an amount, status, identification channel, mandatary,
 * account, beneficiary and three date strings. It is read from JSON, written under
 * "extractionMandate" by buildJson and sent as a Parcel. compareTo orders mandates by createDate
 * with the latest string first, and breaks ties by parsed dueDate. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

import unnamed.DateUtils;
import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class ExtractionMandate extends JsonBuilderBase implements Parcelable, Comparable
{

    public static final String ROOT_PATH = "extractionMandate";

    public String amount;
    public MandateStatus mandateStatus;
    public IdentificationChannel identificationChannel;
    public String idCode;
    public Mandatary mandatary;
    public MandataryAccount mandataryAccount;
    public String createDate;
    public String modificationDate;
    public String dueDate;
    public Beneficiary beneficiary;

    public ExtractionMandate() {
    }

    @Override
    public int compareTo(@NonNull Object o)
    {
        // The cast sits outside the try, so comparing with an object of another class throws
        // ClassCastException to the caller; only the steps after it are guarded.
        ExtractionMandate em = (ExtractionMandate) o;
        int res = 0;
        try
        {
            // Compares the other object's createDate with this one's, which reverses string order.
            // If this.createDate is "A" and em.createDate is "B", res is positive and this sorts
            // after em, giving descending order.
            res = em.createDate.compareTo(this.createDate);
            if (res == 0)
            {
                String thisDueDate = this.dueDate;
                // An empty or "-" due date is replaced by a fixed fallback string, so each side
                // has something to parse.
                if(TextUtils.isEmpty(thisDueDate) || "-".equals(thisDueDate))
                    thisDueDate = "0010101000000000-00:00";
                String emDueDate = em.dueDate;
                if(TextUtils.isEmpty(emDueDate) || "-".equals(emDueDate))
                    emDueDate = "0010101000000000-00:00";
                // Ties on createDate are broken by due date in ascending order. If this side
                // parses to null, res stays 0.
                Date thisdd = DateUtils.parseServiceDate(thisDueDate);
                Date emdd = DateUtils.parseServiceDate(emDueDate);
                if (thisdd != null)
                    res = thisdd.compareTo(emdd);
            }
        }
        catch (Exception e) {
            // Any exception in the try is logged and the result so far is returned. A null
            // createDate on either side, or a null emdd passed to Date.compareTo, both end here
            // with res still 0.
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public void buildJson() {
        // Every path uses the "extractionMandate." prefix. String values go through putValue and
        // nested entities through mergeFrom.
        putValue(ROOT_PATH + ".amount",                 amount);
        mergeFrom(ROOT_PATH + ".mandateStatus",           mandateStatus);
        mergeFrom(ROOT_PATH + ".identificationChannel",  identificationChannel);
        putValue(ROOT_PATH + ".idCode",                 idCode);
        mergeFrom(ROOT_PATH + ".mandatary",             mandatary);
        mergeFrom(ROOT_PATH + ".mandataryAccount",      mandataryAccount);
        putValue(ROOT_PATH + ".createDate",             createDate);
        putValue(ROOT_PATH + ".modificationDate",       modificationDate);
        putValue(ROOT_PATH + ".dueDate",                dueDate);
        mergeFrom(ROOT_PATH + ".beneficiary",           beneficiary);
    }

    /**
     * PARCELABLE INTERFACE
     * */
    public static final Parcelable.Creator<ExtractionMandate> CREATOR = new Parcelable.Creator() {
        public ExtractionMandate createFromParcel(Parcel in) {
            return new ExtractionMandate(in);
        }

        public ExtractionMandate[] newArray(int size) {
            return new ExtractionMandate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the Parcel constructor's read order field by field.
        dest.writeString(amount);
        dest.writeParcelable(mandateStatus, flags);
        dest.writeParcelable(identificationChannel, flags);
        dest.writeString(idCode);
        dest.writeParcelable(mandatary, flags);
        dest.writeParcelable(mandataryAccount, flags);
        dest.writeString(createDate);
        dest.writeString(modificationDate);
        dest.writeString(dueDate);
        dest.writeParcelable(beneficiary, flags);
    }

    /**
     * A null input leaves all fields null. Otherwise strings fall back to the "" default passed
     * in, and every nested entity is constructed from whatever getObject returns.
     */
    public ExtractionMandate(@Nullable JsonObject fromJson){
        if(fromJson != null) {
            amount = fromJson.getString("amount", "");
            mandateStatus = new MandateStatus(fromJson.getObject("mandateStatus"));
            identificationChannel = new IdentificationChannel(fromJson.getObject("identificationChannel"));
            idCode = fromJson.getString("idCode", "");
            mandatary = new Mandatary(fromJson.getObject("mandatary"));
            mandataryAccount = new MandataryAccount(fromJson.getObject("mandataryAccount"));
            createDate = fromJson.getString("createDate", "");
            modificationDate = fromJson.getString("modificationDate", "");
            dueDate = fromJson.getString("dueDate", "");
            beneficiary = new Beneficiary(fromJson.getObject("beneficiary"));
        }
    }

    /**
     * Reads in writeToParcel's order, each nested entity with its own class's loader.
     */
    public ExtractionMandate(Parcel in) {

        amount = in.readString();
        mandateStatus = in.readParcelable(MandateStatus.class.getClassLoader());
        identificationChannel = in.readParcelable(IdentificationChannel.class.getClassLoader());
        idCode = in.readString();
        mandatary = in.readParcelable(Mandatary.class.getClassLoader());
        mandataryAccount = in.readParcelable(MandataryAccount.class.getClassLoader());
        createDate = in.readString();
        modificationDate = in.readString();
        dueDate = in.readString();
        beneficiary = in.readParcelable(Beneficiary.class.getClassLoader());
    }

}

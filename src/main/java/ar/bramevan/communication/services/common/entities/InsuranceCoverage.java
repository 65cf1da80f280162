/*
 * Models one coverage line of an insurance plan as five string fields. An instance can be built
 * from a JSON object in which every key must be present, or rebuilt from a Parcel. buildJson turns
 * it back into request JSON under the insuranceCoverage root. writeToParcel and the Parcel
 * constructor share one field order, and InsurancePlan builds lists of these objects from its
 * insuranceCoverages array.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import unnamed.BaseRequest;
import unnamed.JsonException;
import unnamed.JsonObject;

/**
 * Insurance Coverage entity.
 */
public class InsuranceCoverage extends BaseRequest implements Parcelable {

    public static final String ROOT_PATH  = "insuranceCoverage";

    public String amount;
    public String coveragePremium;
    public String description;
    public String isAdditional;
    public String sInsuranceCoverageId;

    public static final Creator<InsuranceCoverage> CREATOR = new Creator<InsuranceCoverage>() {
        @Override
        public InsuranceCoverage createFromParcel(Parcel in) {
            return new InsuranceCoverage(in);
        }

        @Override
        public InsuranceCoverage[] newArray(int size) {
            return new InsuranceCoverage[size];
        }
    };

    /**
     * If any getString call throws, the exception is rethrown to the caller, so no partly filled
     * object is returned.
     */
    public InsuranceCoverage(final JsonObject response) {
        // This constructor has no throws clause yet rethrows JsonException, so that exception must
        // be unchecked. InsurancePlan depends on this when it catches it to drop a single
        // malformed coverage.
        try {
            description = response.getString("description");
            amount = response.getString("amount");
            coveragePremium = response.getString("coveragePremium");
            isAdditional = response.getString("isAdditional");
            sInsuranceCoverageId = response.getString("sInsuranceCoverageId");
        } catch (JsonException e) {
            throw e;
        }
    }

    @Override
    public void buildJson() {
        // Each key is nested under the root. For example, amount ends up at
        // insuranceCoverage.amount in the built request.
        putValue(ROOT_PATH + ".amount", amount);
        putValue(ROOT_PATH + ".coveragePremium", coveragePremium);
        putValue(ROOT_PATH + ".description", description);
        putValue(ROOT_PATH + ".isAdditional", isAdditional);
        putValue(ROOT_PATH + ".sInsuranceCoverageId", sInsuranceCoverageId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The order here (amount, coveragePremium, description, isAdditional, id) must match the
        // reads in the Parcel constructor one for one.
        dest.writeString(amount);
        dest.writeString(coveragePremium);
        dest.writeString(description);
        dest.writeString(isAdditional);
        dest.writeString(sInsuranceCoverageId);
    }

    public InsuranceCoverage(Parcel in) {
        amount = in.readString();
        coveragePremium = in.readString();
        description = in.readString();
        isAdditional = in.readString();
        sInsuranceCoverageId = in.readString();
    }
}

/*
 * Models an insurance plan with its description, fixed premium, id and a list of coverages. The
 * JSON constructor tolerates missing keys by using empty strings or an empty list. It keeps the
 * raw coverage array alongside the parsed InsuranceCoverage list. buildJson writes request JSON
 * under the insurancePlan root. writeToParcel and the Parcel constructor move four fields in a
 * shared order. InsuranceProduct creates these objects from its insurancePlans array.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import unnamed.BaseRequest;
import unnamed.JsonArray;
import unnamed.JsonException;
import unnamed.JsonObject;

public class InsurancePlan extends BaseRequest implements Parcelable{

    public static final String ROOT_PATH  = "insurancePlan";

    public String description;
    public String fixedPremium;

    public InsuranceCompany insuranceCompany;
    public ArrayList<InsuranceCoverage> insuranceCoverages;
    public JsonArray insuranceCoveragesJSonArray;

    public String insuranceCompanyLinkTyC;
    public String sInsurancePlanId;

    public static final Creator<InsurancePlan> CREATOR = new Creator<InsurancePlan>() {
        @Override
        public InsurancePlan createFromParcel(Parcel in) {
            return new InsurancePlan(in);
        }

        @Override
        public InsurancePlan[] newArray(int size) {
            return new InsurancePlan[size];
        }
    };

    public InsurancePlan(JsonObject jsonResponse) {
        description = jsonResponse.optString("description","");
        fixedPremium = jsonResponse.optString("fixedPremium","");
        // The raw array is kept as received because buildJson writes it back out unchanged.
        insuranceCoveragesJSonArray = jsonResponse.optJsonArray("insuranceCoverages");
        ArrayList<InsuranceCoverage> coverages =  new ArrayList<>();
        // Each array element must wrap its coverage as {"insuranceCoverage": {...}}. If one
        // element throws JsonException, it is skipped with a stack trace and the loop goes on. For
        // example, with three elements where the second lacks "amount", the result holds two
        // coverages.
        if(insuranceCoveragesJSonArray != null) {
            for (int i = 0; i < insuranceCoveragesJSonArray.length(); i++) {
                try {
                    JsonObject iCoverage = (JsonObject) insuranceCoveragesJSonArray.getJsonObject(i).get("insuranceCoverage");
                    coverages.add(new InsuranceCoverage(iCoverage));
                } catch (JsonException e) {
                    e.printStackTrace();
                }
            }
        }
        // The list is always non-null after this constructor: it is empty when the key is absent.
        insuranceCoverages = coverages;
        sInsurancePlanId = jsonResponse.optString("sInsurancePlanId","");
    }

    @Override
    public void buildJson() {
        putValue(ROOT_PATH + ".description", description);
        putValue(ROOT_PATH + ".fixedPremium", fixedPremium);
        putValue(ROOT_PATH + ".sInsurancePlanId", sInsurancePlanId);
        // The coverage JSON comes from the raw array kept at parse time, not from
        // insuranceCoverages. Changes made to the parsed list after construction therefore do not
        // reach the built request.
        putValue(ROOT_PATH + ".insuranceCoverages", insuranceCoveragesJSonArray);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(fixedPremium);
        // Only description, fixedPremium, the coverage list and sInsurancePlanId travel through
        // the Parcel. The constructor below reads them back in exactly this order.
        dest.writeTypedList(insuranceCoverages);
        dest.writeString(sInsurancePlanId);
    }

    public InsurancePlan(Parcel in) {
        description = in.readString();
        fixedPremium = in.readString();
        insuranceCoverages = in.createTypedArrayList(InsuranceCoverage.CREATOR);
        sInsurancePlanId = in.readString();
    }
}
